/*
 * Stand-in for the device: the touch screen, the back key, the clock and the screen of a phone.
 * It starts the real Skeleton under Robolectric on a landscape screen (1280x800 unless -Dscreen
 * says otherwise) and reads commands from standard input, one a line:
 *   down X Y, up X Y, touch X Y   a finger goes down, lifts, or both, at camera point X,Y
 *   back                          the back key, through the activity's own key handling
 *   wait S                        S seconds pass on the engine's clock, in updates of 1/60 s
 *   show                          prints the current scene as the screen would show it
 *   restart                       the activity is destroyed and a new one started on this device
 * No picture or sound is produced: `show` reads where everything is, and each command's line names
 * the sounds that were started.
 */
package com.telsatec.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.telsatec.common.RS;
import com.telsatec.doodlesnake.R;
import com.telsatec.doodlesnake.Skeleton;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Device {
	private ActivityController<Skeleton> mController;

	public static void main(final String[] pArgs) {
		final Result result = JUnitCore.runClasses(Device.class);
		for (final Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		final String[] screen = System.getProperty("screen", "1280x800").split("x");
		RuntimeEnvironment.setQualifiers("w" + screen[0] + "dp-h" + screen[1] + "dp-land-mdpi");
		start();
		System.out.println("started on a " + screen[0] + "x" + screen[1] + " screen: " + state(new int[0]));
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				System.out.println(execute(line.trim()));
			}
		}
	}

	public Skeleton start() {
		mController = Robolectric.buildActivity(Skeleton.class).setup();
		return mController.get();
	}

	public Skeleton activity() {
		return mController.get();
	}

	/** Runs one command and returns what the runner prints for it. */
	public String execute(final String pCommand) {
		final String[] words = pCommand.split("\\s+");
		final int[] plays = plays();
		switch (words[0]) {
		case "down":
		case "up":
		case "touch":
			final float x = Float.parseFloat(words[1]);
			final float y = Float.parseFloat(words[2]);
			if (!words[0].equals("up")) {
				touch(TouchEvent.ACTION_DOWN, x, y);
			}
			if (!words[0].equals("down")) {
				touch(TouchEvent.ACTION_UP, x, y);
			}
			break;
		case "back":
			back();
			break;
		case "wait":
			pass(Float.parseFloat(words[1]));
			break;
		case "show":
			return show();
		case "restart":
			mController.pause().stop().destroy();
			start();
			break;
		default:
			return "unknown command: " + pCommand;
		}
		return pCommand + ": " + state(plays);
	}

	public void touch(final int pAction, final float pX, final float pY) {
		activity().getEngine().onTouchEvent(TouchEvent.obtain(pX, pY, pAction));
	}

	public void back() {
		activity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Lets pSeconds pass on the engine's clock, then runs what was posted to the UI thread. */
	public void pass(final float pSeconds) {
		for (int i = Math.round(pSeconds * 60); i > 0; i--) {
			activity().getEngine().onUpdate(1 / 60f);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int[] plays() {
		final int[] plays = new int[RS.sounds == null ? 0 : RS.sounds.length];
		for (int i = 0; i < plays.length; i++) {
			plays[i] = RS.sounds[i] == null ? 0 : RS.sounds[i].getPlayCount();
		}
		return plays;
	}

	private String state(final int[] pPlaysBefore) {
		if (activity().isFinishing()) {
			return "app finished";
		}
		final Scene scene = activity().getEngine().getScene();
		final StringBuilder out = new StringBuilder(scene == null ? "no scene" : kind(scene));
		final int[] plays = plays();
		for (int i = 0; i < pPlaysBefore.length; i++) {
			for (int j = pPlaysBefore[i]; j < plays[i]; j++) {
				out.append(", sound ").append(RS.sounds[i].getName());
			}
		}
		return out.toString();
	}

	/** The current scene as the screen would show it, then the ad view's visibility. */
	public String show() {
		final StringBuilder out = new StringBuilder();
		final Scene scene = activity().getEngine().getScene();
		if (scene != null) {
			print(out, scene, "");
		}
		final int visibility = activity().findViewById(R.id.adViewId).getVisibility();
		return out.append("ad view: ").append(visibility == View.VISIBLE ? "visible" : "gone").toString();
	}

	private static void print(final StringBuilder pOut, final Entity pEntity, final String pIndent) {
		if (!pEntity.isVisible()) {
			return;
		}
		pOut.append(pIndent).append(kind(pEntity));
		if (pEntity instanceof TiledSprite) {
			pOut.append(' ').append(((TiledSprite) pEntity).getCurrentTextureRegion().getName());
		} else if (pEntity instanceof Sprite) {
			pOut.append(' ').append(((Sprite) pEntity).getTextureRegion().getName());
		} else if (pEntity instanceof Text) {
			pOut.append(" \"").append(((Text) pEntity).getText()).append('"');
		}
		pOut.append(String.format(Locale.ROOT, " at %.0f,%.0f", pEntity.getX(), pEntity.getY()));
		if (pEntity instanceof RectangularShape) {
			final RectangularShape shape = (RectangularShape) pEntity;
			pOut.append(String.format(Locale.ROOT, " size %.0fx%.0f", shape.getWidth(), shape.getHeight()));
		}
		if (pEntity.getScaleX() != 1) {
			pOut.append(String.format(Locale.ROOT, " scale %.2f", pEntity.getScaleX()));
		}
		if (pEntity.getRotation() != 0) {
			pOut.append(String.format(Locale.ROOT, " rotation %.0f", pEntity.getRotation()));
		}
		pOut.append('\n');
		for (final Entity child : pEntity.getChildren()) {
			print(pOut, child, pIndent + "  ");
		}
		if (pEntity instanceof Scene && ((Scene) pEntity).hasChildScene()) {
			pOut.append(pIndent).append("over it:\n");
			print(pOut, ((Scene) pEntity).getChildScene(), pIndent + "  ");
		}
	}

	private static String kind(final Object pObject) {
		Class<?> type = pObject.getClass();
		while (type.getSimpleName().isEmpty()) {
			type = type.getSuperclass();
		}
		return type.getSimpleName();
	}
}
