/*
 * Shows a top-ten score panel over its parent scene. It loads its own panel texture, centres it on
 * the camera and fills two columns of five ranks from an '@'-separated list in the default shared
 * preferences. Tapping OK or pressing any key clears the parent's child scene, which closes the
 * panel.
 */
package com.telsatec.doodlesnake;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.telsatec.common.AbstractScene;
import com.telsatec.common.RS;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class HighscoreScene extends AbstractScene implements IOnSceneTouchListener
{
	Sprite	btYes;
	
	public HighscoreScene(Skeleton context,Camera camera,Scene parent){
		super(context, camera, parent);
	}
	
	@Override
	protected void initResource(){
		// With no background drawn, the parent scene stays visible around the panel.
		setBackgroundEnabled(false);
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(context.getTextureManager(),
				393, 499, TextureOptions.DEFAULT);
		ITextureRegion bgRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTexture, context, "bg_highscore.png", 0, 0);
		bgTexture.load();
		Sprite spr = new Sprite(camera.getCenterX() - bgRegion.getWidth()
				/ 2, camera.getCenterY() - bgRegion.getHeight() / 2,
				bgRegion, context.getVertexBufferObjectManager());
		attachChild(spr);
		
		// Centred horizontally, 20 px above the panel's bottom edge.
		btYes = new Sprite(CAMERA_WIDTH/2-RS.btOk.getWidth()/2,spr.getY()+spr.getHeight()-20-RS.btOk.getHeight(),RS.btOk,context.getEngine().getVertexBufferObjectManager());
		attachChild(btYes);
		
		Text txt = new Text(20, spr.getY()+20, RS.whiteFont, "High Score", context.getVertexBufferObjectManager());
		txt.setX(CAMERA_WIDTH/2-txt.getWidth()/2);
		attachChild(txt);
		
		// Highscore
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context.getBaseContext());
		String endless = prefs.getString("endless_score", "");
		List<Integer> highscore = new ArrayList<Integer>();
		// A saved string with no '@' gives an empty list, so every rank shows blank. Empty pieces
		// are skipped, and a non-numeric piece makes parseInt throw.
		if (endless.contains("@"))
		{
			String[] tmp = endless.split("@");
			for (int i = 0; i < tmp.length; i++)
			{
				if (tmp[i].length() > 0)
				{
					highscore.add(Integer.parseInt(tmp[i]));
				}
			}
		}

		int numberHighScore = 10;
		for (int i = numberHighScore - 1; i >= 0; i--)
		{
			// pos runs 0 to 9, and rank 1 shows the last stored value. With [5, 9, 12], rank 1 is
			// 12, rank 3 is 5, and ranks 4 on are blank.
			int pos = numberHighScore - i - 1;
			int index = pos%5;
			String value;
			if (pos < highscore.size())
			{
				value = String
						.valueOf(highscore.get(highscore.size() - pos - 1));
			}
			else
			{
				value = "";
			}
			if(pos < 5){
				// Row y is panel top + 20 + (row + 1) * (20 + line height), so row 0 sits one step
				// below the title.
				txt = new Text(spr.getX() + 30, spr.getY() + 20+(index+1)*(20 + RS.whiteFont.getLineHeight()),
					RS.whiteFont,
					(pos + 1) + ". " + value,
					context.getVertexBufferObjectManager());
				attachChild(txt);
			}else{
				// Ranks 6 to 9 get two leading spaces to line up with the two-digit rank 10. For
				// example, pos 7 lands in row 2 of the right column as "  8. ".
				if(pos+1 < 10){
					txt = new Text(spr.getX() + spr.getWidth()/2, spr.getY() + 20+(index+1)*(20 + RS.whiteFont.getLineHeight()),
						RS.whiteFont,
						"  "+(pos + 1) + ". " + value,
						context.getVertexBufferObjectManager());
					attachChild(txt);
				}else{
					txt = new Text(spr.getX() + spr.getWidth()/2, spr.getY() + 20+(index+1)*(20 + RS.whiteFont.getLineHeight()),
							RS.whiteFont,
							(pos + 1) + ". " + value,
							context.getVertexBufferObjectManager());
						attachChild(txt);
				}	
			}
			
		}

		setOnSceneTouchListener(this);
	}
	
	@Override
	protected boolean onSubKeyDown(int keyCode, KeyEvent event){
		// Any key closes the panel and counts as consumed.
		parent.clearChildScene();
		return true;
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent)
	{
		switch (touchEvent.getAction())
		{
		case TouchEvent.ACTION_DOWN:
			if (btYes.contains(touchEvent.getX(), touchEvent.getY()))
			{
				parent.clearChildScene();
			}
			break;
		}
		return false;
	}
}
