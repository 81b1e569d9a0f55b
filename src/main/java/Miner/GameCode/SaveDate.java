/*
 * Keeps the game's saved options and progress in public static fields and moves them to and from
 * the private file option.dat as a flat byte stream. SaveMatchDate writes the fields in a fixed
 * order. LoadMatchDate must read them back in exactly that order, because no field carries a tag.
 * Flags, stage and skill values take one byte each. Whole and mini-game scores take four bytes
 * each through intToByte and bytesToInt. The name is stored as a length byte followed by its
 * bytes.
 */
package Miner.GameCode;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveDate {
	public static int mFirstPlayGame = 1;
	/**
	 * Each switch is an int, and only the value 1 means on; any other value counts as off,
	 * including -1 read past the end of the file.
	 */
	public static boolean IsFirstPlay() {
        return mFirstPlayGame == 1;
   }

	public static int mMusicSwitch = 0;
	public static boolean IsMusicOn() {
         return mMusicSwitch == 1;
    }
	public static int mSoundSwitch = 0;
	public static boolean IsSoundOn() {
        return mSoundSwitch == 1;
	}
	public static int mVibrateSwitch=1;
	public static boolean IsVibrateOn() {
      return mVibrateSwitch == 1;
	}
	public static int mWholeScore = 0;
	public static int mStageID = 0;
	public static int mShootSP = 5;
	public static int mPullSP = 5;
	public static int mSwingSP = 1;
	/**
	 * There are eight slots each, and the save format handles exactly indices 0 to 7. Changing the
	 * length needs matching edits in both SaveMatchDate and LoadMatchDate.
	 */
	public static int[] mUnlockMiniGame = new int[8];
	public static int[] mScore_MiniGame = new int[8];
	public static int mNameNumber = 0;
	public static String mName_Local = "";
	public static int mPPSUC = 0;

	/**
	 * Single-value write(int) calls keep only the low 8 bits, so those fields must stay within
	 * 0..255, while scores go through WriteInt as 4 little-endian bytes. The result is true only
	 * if every write finished without an IOException.
	 */
	public static boolean SaveMatchDate(Context context)
	{
		boolean suces=false;
		try {
			byte[] tempbyte;
			FileOutputStream fos = context.openFileOutput(
					"option.dat", Context.MODE_PRIVATE);
			fos.write(SaveDate.mFirstPlayGame);
			fos.write(mMusicSwitch);
			fos.write(mSoundSwitch);
			fos.write(mVibrateSwitch);
			fos.write(WriteInt(mWholeScore));
			fos.write(mStageID);
			fos.write(mShootSP);
			fos.write(mPullSP);
			fos.write(mSwingSP);
			fos.write(mUnlockMiniGame[0]);
			fos.write(mUnlockMiniGame[1]);
			fos.write(mUnlockMiniGame[2]);
			fos.write(mUnlockMiniGame[3]);
			fos.write(mUnlockMiniGame[4]);
			fos.write(mUnlockMiniGame[5]);
			fos.write(mUnlockMiniGame[6]);
			fos.write(mUnlockMiniGame[7]);
			fos.write(WriteInt(mScore_MiniGame[0]));
			fos.write(WriteInt(mScore_MiniGame[1]));
			fos.write(WriteInt(mScore_MiniGame[2]));
			fos.write(WriteInt(mScore_MiniGame[3]));
			fos.write(WriteInt(mScore_MiniGame[4]));
			fos.write(WriteInt(mScore_MiniGame[5]));
			fos.write(WriteInt(mScore_MiniGame[6]));
			fos.write(WriteInt(mScore_MiniGame[7]));
			// mNameNumber is recomputed from the encoded byte count, not the character count,
			// before it is written as one byte.
			tempbyte=mName_Local.getBytes();
	        mNameNumber=(int)tempbyte.length;
			fos.write(mNameNumber);
			fos.write(tempbyte);
			fos.write(mPPSUC);
			suces=true;
		} 
		catch (FileNotFoundException e) {
		} 
		catch (IOException e) {
		}
		return suces;
	}
	
	/**
	 * Reads option.dat in the same order SaveMatchDate wrote it, overwriting the statics as it
	 * goes. If the file is absent, the exception is caught and the fields keep their current
	 * values. Single reads return -1 once the stream is exhausted.
	 */
	public static boolean LoadMatchDate(Context context)
	{
		boolean suces=false;
		byte[] temp=new byte[4];
		try {
			FileInputStream fis = context.openFileInput("option.dat");
			mFirstPlayGame = fis.read();
			mMusicSwitch = fis.read();
			mSoundSwitch = fis.read();
			mVibrateSwitch = fis.read();
			fis.read(temp);
			mWholeScore=bytesToInt(temp);
			mStageID = fis.read();
			mShootSP = fis.read();
			mPullSP = fis.read();
			mSwingSP = fis.read();
			mUnlockMiniGame[0]= fis.read();
	   	    mUnlockMiniGame[1]=fis.read();
	   	    mUnlockMiniGame[2]=fis.read();
	   	    mUnlockMiniGame[3]=fis.read();
	   	    mUnlockMiniGame[4]=fis.read();
	   	    mUnlockMiniGame[5]=fis.read();
	   	    mUnlockMiniGame[6]=fis.read();
	   	    mUnlockMiniGame[7]=fis.read();
	   	    fis.read(temp);
	   	    mScore_MiniGame[0]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[1]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[2]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[3]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[4]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[5]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[6]=bytesToInt(temp);
	   	    fis.read(temp);
	   	    mScore_MiniGame[7]=bytesToInt(temp);
	   	    
	   	    // This tests the in-memory mPPSUC before its byte is read below. A value outside 0..1
	   	    // is reset to 0, and the whole current state is written straight back to option.dat.
	   	    if(mPPSUC<0||mPPSUC>1)
	   	    {
	   	    	mPPSUC=0;
	   	    	SaveDate.SaveMatchDate(context);
	   	    }
	   	    
	   	    // A length of 0, or -1 at end of file, gives an empty name; otherwise that many bytes
	   	    // are requested and decoded as UTF-8.
	   	    mNameNumber=fis.read();
	   	    if(mNameNumber>0)
	   	    {
	   	    	byte[] tempname=new byte[mNameNumber];
	   	    	fis.read(tempname);
	   	    	mName_Local=new String(tempname,"utf-8");
	   	    }
	   	    else
	   	    {
	   	    	mName_Local="";
	   	    }
	   	    
	   	    mPPSUC=fis.read();
		} 
		catch (FileNotFoundException e) 
		{
		}
	    catch(IOException e)
	    {	    	
	    }
		return suces;

	}

	/**
	 * Builds a little-endian int in which bytes[0] is the lowest byte. Masking each shifted byte
	 * stops negative bytes from sign-extending; for example, {0x10, 0x27, 0, 0} gives 0x2710 =
	 * 10000.
	 */
	public  static int bytesToInt(byte[] bytes) { 
	    int addr = bytes[0] & 0xFF; 
	    addr |= ((bytes[1] << 8) & 0xFF00); 
	    addr |= ((bytes[2] << 16) & 0xFF0000); 
	    addr |= ((bytes[3] << 24) & 0xFF000000); 
	    return addr; 
	} 
	
	/**
	 * This is the inverse of bytesToInt, lowest byte first: 10000 (0x2710) becomes {0x10, 0x27, 0,
	 * 0}.
	 */
	public static byte[] intToByte(int i)
	{
		byte[] bt = new byte[4];
		bt[0] = (byte)(0xff & i);
		bt[1] = (byte)((0xff00 & i) >> 8); 
		bt[2] = (byte)((0xff0000 & i) >> 16); 
		bt[3] = (byte)((0xff000000 & i) >> 24); 

		return bt;
	}
	public static byte[] WriteInt(int value)
	{
		return intToByte(value);
	}
	
}
