/*
 * Plays short sound effects through an Android SoundPool on the music stream. The constructor gets
 * the AudioManager and builds the pool. loadSfx registers a raw resource under a caller ID and
 * must come before play for that ID. play starts the sound and records its stream so Stop and
 * StopAll can halt it. Volume changes go through the system music stream and are cached for later
 * play calls.
 */
package Miner.GameEngine.Sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class HardWare_SFX_Player {
	private SoundPool soundPool;
	private HashMap<Integer, Integer> soundPoolMap;
	private HashMap<Integer, Integer> streamMap;
	Context mContext;
	int streamVolume;	
	private AudioManager mgr = null;
	

	public HardWare_SFX_Player(Context context) 
	{
		mContext = context;
		mgr = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
		initSounds();
	}

	@SuppressWarnings("deprecation")
	private void initSounds() 
	{
		// Up to 30 streams may sound at once, all routed to the music stream.
		soundPool = new SoundPool(30, AudioManager.STREAM_MUSIC,0);
		soundPoolMap = new HashMap<Integer, Integer>(32);
		streamMap = new HashMap<Integer, Integer>(32);
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC); 
	}

	public void setVolume(boolean volup)
	{
		if(volup)
		{  
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE,AudioManager.FLAG_PLAY_SOUND);  
		}  
		else
		{  
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER,AudioManager.FLAG_PLAY_SOUND);  
		}
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);    
	}
	
	public int getVolume()
	{
		return streamVolume;
	}
	
	public void loadSfx(int raw, int ID) 
	{ 
		soundPoolMap.put(ID, soundPool.load(mContext, raw, 1)); 
	}

	public void play(int sound, int uLoop) 
	{ 
		// The map keeps one stream per sound ID, so a second play of a still-running sound
		// replaces the first stream, which Stop can then no longer reach.
		streamMap.put(sound, soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f));
	}
	
	public void Stop(int sound)
	{
		if(streamMap.containsKey(sound))
			soundPool.stop(streamMap.get(sound));
	}
	public void StopAll()
	{
		for(int stream : streamMap.values())
		{
			soundPool.stop(stream);
		}
	}

	public void Release()
	{
		soundPool.release();
		soundPool=null;
		soundPoolMap=null;
	}
}
