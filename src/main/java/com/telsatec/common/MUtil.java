/*
 * Static helpers for placing, showing, hiding and colouring AndEngine entities. Positions come
 * from the entity's width and height and a container width or height, centering within an area
 * that starts at a given x or at 0. Colours come from a fixed table of packed ints, converted into
 * 0 to 1 float channels.
 */
package com.telsatec.common;

import android.graphics.Color;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.andengine.util.math.MathUtils;

public class MUtil {

	/**
	 * Packed ints in android.graphics.Color form; the table has 18 entries, so setColorByIndex
	 * accepts 0 to 17.
	 */
	public static final int[] COLOR = new int[] { Color.BLACK, Color.RED,
			Color.MAGENTA, Color.GREEN, Color.BLUE, -8388608,
			-8388480, -16744448, -8355840,
			-16777088, -16744320,
			-39424, -52480,
			-65434, -26368,
			-16737997, -4144960,
			-8355712 };

	public static void alignCenterX(float x, final RectangularShape entity,
			final float rectWidth) {
		// Uses the unscaled width; for example, width 100 in a 300-wide area at x 20 puts the left
		// edge at 120, keeping y.
		entity.setPosition((rectWidth - entity.getWidth()) / 2 + x, entity
				.getY());
	}

	public static void alignCenterX(float x, final Text entity,
			final float rectWidth) {
		entity.setPosition((rectWidth - entity.getWidth()) / 2 + x, entity
				.getY());
	}

	public static void alignCenterX(final RectangularShape entity,
			final float rectWidth) {
		alignCenterX(0, entity, rectWidth);
	}

	public static void alignCenterX(final Text entity, final float rectWidth) {
		alignCenterX(0, entity, rectWidth);
	}

	public static void centerEntity(Rectangle rectangle, int width, int height) {
		rectangle.setPosition((width - rectangle.getWidth()) / 2, (height - rectangle
				.getHeight()) / 2);
	}

	public static void centerEntity(RectangularShape shape, float rectWidth,
			float rectHeight) {
		shape.setPosition((rectWidth - shape.getWidth()) / 2,
				(rectHeight - shape.getHeight()) / 2);
	}

	public static void centerEntityWithPoint(RectangularShape shape, float x,
			float y) {
		// x and y become the shape's centre, so a 40 by 20 shape at 100, 50 goes to 80, 40.
		shape.setPosition(x - shape.getWidth() / 2, y - shape.getHeight() / 2);
	}

	public static void distributeHorizontal(float offsetX, float rectWidth,
			final RectangularShape[] entities) {
		int size = entities.length;
		// A single entity is centred in the width left after offsetX, but is not shifted by
		// offsetX itself.
		if (size == 1) {
			alignCenterX(entities[0], rectWidth - offsetX);
		} else {
			// Spacing makes the last entity's scaled right edge meet rectWidth: with offsetX 0,
			// width 300, three entities and a last width of 60, spacing is 120, giving x 0, 120
			// and 240, all at the first entity's y. At least one entity is needed.
			float spacing = (rectWidth - offsetX - entities[size - 1]
					.getWidthScaled())
					/ (size - 1);
			final float entityY = entities[0].getY();

			for (int i = 0; i < size; i++) {
				float entityX = offsetX + i * spacing;
				entities[i].setPosition(entityX, entityY);
			}
		}
	}

	public static void freezeEntity(final IEntity entity) {
		invisibleEntity(0, new IEntity[] { entity });
		// Hidden and left out of updates; unfreezeEntity reverses both.
		entity.setIgnoreUpdate(true);
	}

	public static void invisibleEntity(int num, final IEntity[] entities) {
		// A num of zero or less means every entity; a positive num affects only the first num,
		// which must not exceed the array length.
		if (num <= 0) {
			num = entities.length;
		}

		for (int i = 0; i < num; i++) {
			entities[i].setVisible(false);
		}
	}

	public static void setColor(Entity entity) {

		// Picks a random table entry and applies it as setColor does.
		int index = MathUtils.random(0, COLOR.length - 1);
		setColor(entity, COLOR[index]);
	}

	public static void setColor(Entity entity, int rgb) {
		// Each 0 to 255 channel is divided by 255 to give AndEngine's 0 to 1 range; only red,
		// green and blue are set, and alpha in the packed int is ignored.
		entity.setColor((float) Color.red(rgb) / 255, (float) Color
				.green(rgb) / 255, (float) Color.blue(rgb) / 255);
	}

	public static void setColorByIndex(Entity entity, int index) {
		int rgb = COLOR[index];

		entity.setColor((float) Color.red(rgb) / 255, (float) Color
				.green(rgb) / 255, (float) Color.blue(rgb) / 255);
	}

	public static void unfreezeEntity(final IEntity entity) {
		visibleEntity(0, new IEntity[] { entity });
		entity.setIgnoreUpdate(false);
	}

	public static void visibleEntity(int num, final IEntity[] entities) {
		if (num <= 0) {
			num = entities.length;
		}

		for (int i = 0; i < num; i++) {
			entities[i].setVisible(true);
		}
	}

}
