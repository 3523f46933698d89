/*
 * Shows an information screen with two scaled logos, three wrapped paragraphs and two image
 * buttons. Touching one button opens a mail chooser with a prefilled feedback message, and the
 * other opens this app's store page through a market URI. If no app can handle either request, a
 * toast says so, posted to the UI thread.
 */
package com.telsatec.doodlesnake;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.Toast;

import com.telsatec.common.AbstractScene;
import com.telsatec.common.RS;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;

public class AboutScene extends AbstractScene implements IOnSceneTouchListener
{
	Sprite btYes;
	Sprite rate;
	Sprite email;

	public AboutScene(Skeleton context, Camera camera, Scene parent)
	{
		super(context, camera, parent);
	}

	@Override
	protected void initResource()
	{
		context.hideAds();
		Sprite logo = new Sprite(CAMERA_WIDTH / 2 - RS.logo.getWidth() / 2, 50,
				RS.logo, context.getVertexBufferObjectManager());
		logo.setScale(0.7f);
		attachChild(logo);

		Sprite logo1 = new Sprite(CAMERA_WIDTH / 2 - RS.logo1.getWidth() / 2,
				20 + 50 + logo.getHeight(), RS.logo1,
				context.getVertexBufferObjectManager());
		logo1.setScale(0.7f);
		attachChild(logo1);

		List<String> text = new ArrayList<String>();

		text.add("Super Egg Toss is an easy and fun game for killing time.");
		text.add("Your objective is to toss the egg to higher baskets, until you reach the final one.");
		text.add("This is my first game, so please put comment and rate us.");

		Text mText;
		// Paragraphs begin 100 px below the combined logo heights, and each next one starts 20 px
		// below the previous one's wrapped height.
		float startHeight = 100 + logo.getHeight() + logo1.getHeight();
		for (String tmp : text)
		{
			// Starting at x = 25 and wrapping at CAMERA_WIDTH - 50 leaves a 25 px margin on each
			// side; capacity is the string's own length.
			mText = new Text(25, startHeight, RS.blackFont, tmp, tmp.length(),
					new TextOptions(AutoWrap.WORDS, CAMERA_WIDTH - 50,
							HorizontalAlign.LEFT, 0.0f), context
							.getVertexBufferObjectManager());
			attachChild(mText);
			startHeight = startHeight + 20 + mText.getHeight();
		}

		// Both buttons sit 20 px below the three-quarter height line, centred on the quarter
		// (rate) and three-quarter (email) columns.
		email = new Sprite(CAMERA_WIDTH * 3 / 4 - RS.email.getWidth() / 2, 20
				+ CAMERA_HEIGHT * 3 / 4, RS.email,
				context.getVertexBufferObjectManager());
		rate = new Sprite(CAMERA_WIDTH / 4 - RS.rate.getWidth() / 2, 20
				+ CAMERA_HEIGHT * 3 / 4, RS.rate,
				context.getVertexBufferObjectManager());
		attachChild(email);
		attachChild(rate);
		setOnSceneTouchListener(this);
	}

	@Override
	protected boolean onSubKeyDown(int keyCode, KeyEvent event)
	{
		// Key presses are left unconsumed by this scene.
		return false;
	}

	private void openEmail()
	{
		Intent email = new Intent(Intent.ACTION_SEND);
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL,
				new String[] { "support@game.example" });
		email.putExtra(Intent.EXTRA_SUBJECT, "[SuperEgg 1.0.0] Feedback");
		email.putExtra(Intent.EXTRA_TEXT,
				"Thank you for feedback. Please put comment here!");
		try
		{
			// If no app accepts the message/rfc822 type, the exception becomes a toast instead of
			// a crash.
			context.startActivity(Intent.createChooser(email, "Send mail..."));
		}
		catch (ActivityNotFoundException ex)
		{
			gameToast("There are no email clients installed.");
		}
	}

	private void openGooglePlay()
	{
		Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			context.startActivity(goToMarket);
		}
		catch (ActivityNotFoundException e)
		{
			gameToast("Couldn't launch the market");
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene scene, TouchEvent touchEvent)
	{
		switch (touchEvent.getAction())
		{
		case TouchEvent.ACTION_DOWN:
			// Only press-down is handled, email is tested before rate, and false is returned, so
			// the touch is never consumed.
			if (email.contains(touchEvent.getX(), touchEvent.getY()))
			{
				openEmail();
			}
			else if (rate.contains(touchEvent.getX(), touchEvent.getY()))
			{
				openGooglePlay();
			}
			break;
		}
		return false;
	}

	public void gameToast(final String msg)
	{
		// Toast has to be created on Android's UI thread, so the message is posted there from the
		// scene callback.
		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
			}
		});
	}
}
