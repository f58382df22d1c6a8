/*
 * Prepares the game's audio: one looping MediaPlayer for music and a SoundPool holding nine short
 * effects whose pool IDs are kept in soundIds.
 */
package app.dino.sprite;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.lannorel.angrydinosaur.R;

public final class SoundManager {

    public MediaPlayer music;

    public SoundPool soundPool;

    public int[] soundIds;

    public SoundManager(Context context) {
        soundIds = new int[9];
        MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.music);
        this.music = mediaPlayer;
        SoundPool.Builder pool = new SoundPool.Builder();
        mediaPlayer.setLooping(true);
        // At most four effects can play together in this pool.
        pool.setMaxStreams(4);
        pool.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        SoundPool build = pool.build();
        this.soundPool = build;
        // Index map: 0 bullet_hit, 1 eye_dead, 2 eye_hit, 3 skeleton_dead, 4 skeleton_hit, 5 bats,
        // 6 eye_jump, 7 bullet, 8 bug_dead. SoundPool.load returns at once and decodes in the
        // background, so an ID may not play until loading completes.
        soundIds[0] = soundPool.load(context, R.raw.bullet_hit, 1);
        soundIds[1] = soundPool.load(context, R.raw.eye_dead, 1);
        soundIds[2] = soundPool.load(context, R.raw.eye_hit, 1);
        soundIds[3] = soundPool.load(context, R.raw.skeleton_dead, 1);
        soundIds[4] = soundPool.load(context, R.raw.skeleton_hit, 1);
        soundIds[5] = soundPool.load(context, R.raw.bats, 1);
        soundIds[6] = soundPool.load(context, R.raw.eye_jump, 1);
        soundIds[7] = soundPool.load(context, R.raw.bullet, 1);
        soundIds[8] = soundPool.load(context, R.raw.bug_dead, 1);
    }
}
