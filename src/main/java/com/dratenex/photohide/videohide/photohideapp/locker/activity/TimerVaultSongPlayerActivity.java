/*
 * Plays the audio files of one folder: onCreate lists the folder named by the FolderPath extra,
 * keeps files whose MIME type contains AppConstants.audioType, sorts them by the saved sort order
 * and starts at the Index extra. playCurrentSong replaces the MediaPlayer for the song at
 * currentIndex, resets the seek bar and schedules ProgressTimerTask every second, then
 * loadAlbumArt shows embedded or default art with a blurred copy behind it. Separate listener
 * classes call back into the public fields and methods for back, previous, play/pause, next and
 * seeking. The timer is cancelled when playback pauses or the screen closes.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.appcompat.app.AppCompatActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ProgressTimerTask;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DescendingSongComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.AscendingSongComparator;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SongPlayerBackListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SongPlayerPreviousListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SongPlayerPlayPauseListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SongPlayerNextListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SongSeekBarListener;
import com.bumptech.glide.request.RequestOptions;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

@SuppressLint({"SetTextI18n", "NewApi"})
public class TimerVaultSongPlayerActivity extends AppCompatActivity {

    public ImageView blurView, albumArtView, playButton;
    public TextView infoView, titleView, durationView;
    public SeekBar seekBar;
    public Activity activity;

    // Audio files in playback order; currentIndex points into this list, and onCreate and playNext
    // start playback through playCurrentSong.
    public List<File> songFiles;
    public int currentIndex;
    public MediaPlayer mediaPlayer;

    // Null while no updates are scheduled; setProgressUpdates creates it on demand and clears it
    // after cancel, since a cancelled Timer cannot accept new tasks.
    public Timer progressTimer;

    private void setProgressUpdates(boolean set) {
        if (set) {
            if (progressTimer == null)
                progressTimer = new Timer();
            // The task runs at once and then every 1000 ms on the Timer's own background thread,
            // not the UI thread.
            progressTimer.schedule(new ProgressTimerTask(this), 0, 1000);
        } else if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    @SuppressLint("NewApi")
    private void loadAlbumArt() {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            // Reads metadata from the same path the player uses; any failure here, or a null
            // decode result reaching getWidth below, lands in the catch and its placeholder.
            mediaMetadataRetriever.setDataSource(songFiles.get(currentIndex).toString());
            byte[] rawArt = mediaMetadataRetriever.getEmbeddedPicture();
            mediaMetadataRetriever.release();
            Bitmap bitmap;
            if (rawArt != null) {
                bitmap = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length);
            } else {
                bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_album_art_default);
            }
            albumArtView.setImageBitmap(bitmap);

            // Blurred copy of the artwork for the background
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            Bitmap bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap2.setPixels(pixels, 0, bitmap2.getWidth(), 0, 0, bitmap2.getWidth(), bitmap2.getHeight());
            Bitmap outputBitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rsContext = RenderScript.create(this);
            Allocation inAlloc = Allocation.createFromBitmap(rsContext, bitmap2);
            Allocation outAlloc = Allocation.createFromBitmap(rsContext, outputBitmap);
            ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
            theIntrinsic.setInput(inAlloc);
            // 25 is the largest radius ScriptIntrinsicBlur accepts.
            theIntrinsic.setRadius(25f);
            theIntrinsic.forEach(outAlloc);
            outAlloc.copyTo(outputBitmap);
            // The context is destroyed only after copyTo has written the blurred result into
            // outputBitmap.
            rsContext.destroy();
            blurView.setImageBitmap(outputBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            // No image request is started for a screen that is already closing.
            if (!activity.isFinishing())
                Glide.with(activity).load(R.drawable.ic_album_placeholder).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_album_placeholder)).into(albumArtView);
        }
    }

    @Override
    public void onBackPressed() {
        // Progress ticks are stopped before the player is released.
        setProgressUpdates(false);
        mediaPlayer.stop();
        mediaPlayer.release();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_song_player);
        songFiles = new ArrayList<>();
        activity = this;
        mediaPlayer = new MediaPlayer();
        // listFiles returns null when FolderPath is not a readable directory, so the loop needs a
        // real folder; Index is used as a position in the filtered, sorted list and must fall
        // inside it, because playCurrentSong reads it before any check.
        File[] files = new File(getIntent().getStringExtra("FolderPath")).listFiles();
        currentIndex = getIntent().getIntExtra("Index", 0);

        for (File file : files) {
            if (FileUtils.getMimeType(file).contains(AppConstants.audioType))
                songFiles.add(file);
        }
        // Any saved value other than AppConstants.sortAscending gives descending order.
        if (PreferenceHelper.getString(activity, PreferenceHelper.SORT_ORDER_KEY).equals(AppConstants.sortAscending))
            Collections.sort(songFiles, new AscendingSongComparator(this));
        else
            Collections.sort(songFiles, new DescendingSongComparator(this));
        blurView = findViewById(R.id.ivBlur);
        albumArtView = findViewById(R.id.ivAlbumArt);
        playButton = findViewById(R.id.ivPlayPause);
        titleView = findViewById(R.id.tvSongTitle);
        // Selecting the title lets it scroll when the layout uses marquee ellipsizing.
        titleView.setSelected(true);
        infoView = findViewById(R.id.tvElapsed);
        durationView = findViewById(R.id.tvDuration);
        seekBar = findViewById(R.id.seekBar);
        // Playback starts before the listeners are attached, so the first song plays as soon as
        // the screen opens.
        playCurrentSong();
        ((ImageView) findViewById(R.id.ivSongBack)).setOnClickListener(new SongPlayerBackListener(this));
        ((ImageView) findViewById(R.id.ivPrevious)).setOnClickListener(new SongPlayerPreviousListener(this));
        playButton.setOnClickListener(new SongPlayerPlayPauseListener(this));
        ((ImageView) findViewById(R.id.ivNext)).setOnClickListener(new SongPlayerNextListener(this));
        seekBar.setOnSeekBarChangeListener(new SongSeekBarListener(this));
    }

    // However the screen closes, the progress ticks stop and the player is released; releasing
    // again after onBackPressed is harmless.
    @Override
    public void onDestroy() {
        super.onDestroy();
        setProgressUpdates(false);
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only what plays, so a paused song stays paused. After onBackPressed the player is
        // released and isPlaying throws; that is only logged, as in togglePlayback.
        try {
            if (mediaPlayer.isPlaying()) {
                togglePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Switches between pause and play and keeps the button icon and the progress timer in step
    // with the player; any exception, such as isPlaying on a released player, is only logged.
    public void togglePlayback() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playButton.setImageResource(R.drawable.ic_play);
                setProgressUpdates(false);
            } else {
                mediaPlayer.start();
                setProgressUpdates(true);
                playButton.setImageResource(R.drawable.ic_pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playNext() {
        // Wraps around to the first song after the last one
        if (songFiles.size() - 1 == currentIndex) {
            // With three songs, index 2 becomes -1 and then 0 after the increment; index 0 simply
            // becomes 1.
            currentIndex = -1;
        }
        currentIndex++;
        playCurrentSong();
    }

    public void playCurrentSong() {
        // The title uses the name of the file returned by FileUtils.unhide, not the stored file
        // name.
        titleView.setText(FileUtils.unhide(songFiles.get(currentIndex)).getName());
        try {
            // The old player is stopped and released, and a new one is created for each song, so
            // this works from any earlier state; prepare is synchronous and blocks until the file
            // is ready.
            mediaPlayer.stop();
            mediaPlayer.release();

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(songFiles.get(currentIndex).toString());
            mediaPlayer.prepare();
            mediaPlayer.start();

            playButton.setImageResource(R.drawable.ic_pause);
            // The seek bar range is the duration in milliseconds, for example 0 to 185000 for a
            // song of 3:05.
            durationView.setText(FileUtils.formatDuration(mediaPlayer.getDuration()));
            seekBar.setMax(mediaPlayer.getDuration());
            seekBar.setProgress(0);
            setProgressUpdates(true);
        } catch (IOException e) {
            // On an IOException the new player stays unprepared and the duration text and seek bar
            // keep their old values, but the title and album art still switch to the new song.
            e.printStackTrace();
            FileUtils.showToast("Something went wrong with this song !!!");
        }
        loadAlbumArt();
    }
}
