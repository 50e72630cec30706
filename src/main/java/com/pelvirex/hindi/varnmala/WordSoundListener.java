/*
 * Plays the clip for a tapped button's text. The text is looked up in FontKeyMap.keyFontMap, and
 * the matching barahkhadi asset plays through a single MediaPlayer, which each click releases and
 * replaces. stop releases the current player.
 */
package com.pelvirex.hindi.varnmala;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.Button;

public class WordSoundListener implements View.OnClickListener {
	MediaPlayer player;
	BarahKhadiActivity activity;

	public WordSoundListener(BarahKhadiActivity activity) {
		this.activity = activity;
	}

	public void stop(){
		try {
			if (player != null) {
				player.release();
			}
		} catch (Exception ex) {
			Log.e("XX", "ERROR", ex);
		}
		
	}
	@Override
	public void onClick(View view) {
		Button button = (Button) view;

		try {
			if (player != null) {
				player.release();
			}
			player = new MediaPlayer();
			String key = button.getText().toString();
			String snd = FontKeyMap.keyFontMap.get(key);
			String fname = "barahkhadi/" + snd + ".mp3";
			// Assets come through the owning activity, because this listener has no Context of its
			// own.
			AssetFileDescriptor afd = activity.getAssets().openFd(fname);
			player.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();
			player.prepare();
			player.setVolume(1f, 1f);
			player.start();
		} catch (Exception ex) {
			Log.e("XX", "ERROR", ex);
		}
	}
}
