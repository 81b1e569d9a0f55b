/*
 * Lays out a row of digit sprites to show a number. Digits are taken most significant first, one
 * per sprite, and each visible sprite's frame is set to its digit. Leading zeros hide their
 * sprites. SetNumberPos centres the shown digits in the span the whole array would cover, while
 * SetNumberPosL starts the first shown digit at x,y. The WithScale variants multiply position and
 * spacing by the screen scale first. ShowNumber paints the first given count of sprites.
 */
package Miner.GameEngine.Tools;

import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Canvas;

public class Number {

	public static void ShowNumber(Canvas canvas, boolean isPause, int number, Sprite[] spriteArray)
	{
		for(int i=0; i<number; i++)
		{
			spriteArray[i].Paint(canvas, isPause);
		}
	}

	public static void SetNumberPos(int number, Sprite[] spriteArray ,int splenth, int x, int y, int offsetX, int offsetY, boolean showLastOne)
	{
		int lenth = spriteArray.length;
		int temp=number;
		int[] wei = new int[lenth];
		int startNumber=1;
		int startShowID=0;
		int showNumber = 0;

		if  ( lenth > 0 )
		{
			// startNumber becomes 10 to the power length-1, the place value of the first sprite;
			// with three sprites it is 100.
			for ( int i=0; i<lenth-1; i++ )
			{
				startNumber *= 10;
			}
			for ( int i=0; i<lenth; i++ )
			{
				if ( i < lenth-1 )
				{
					wei[i]= temp/startNumber;
					temp = temp - wei[i]*startNumber;
					startNumber=startNumber/10;
				}
				else
				{
					// The last sprite takes whatever remains, and extra high digits pile into the
					// first sprite: 1234 over three sprites yields 12, 3, 4.
					wei[i] = temp;
				}
			}

			boolean show=false;
			for ( int i=0; i<lenth; i++ )
			{
				// Display starts at the first nonzero digit, and zeros after it stay visible: 507
				// over four sprites hides sprite 0 and shows 5, 0, 7.
				if (wei[i] > 0)
				{
					if (show == false){
						startShowID = i;
					}
					show = true;
				}
				if ( show == true)
				{
					spriteArray[i].setVisible(true);
					spriteArray[i].setCurFrameID( wei[i] );
					showNumber++;
				}
				else
				{
					spriteArray[i].setVisible(false);
				}

			}

			// A zero number would hide every sprite, so showLastOne forces a single 0 into the
			// last sprite.
			if ( showNumber == 0 && showLastOne)
			{
				if ( !spriteArray[lenth-1].isVisible() )
				{
					startShowID = lenth - 1;
					spriteArray[lenth-1].setVisible(true);
					spriteArray[lenth - 1].setCurFrameID( 0 );
					showNumber++;
				}
			}

			int rengX = lenth * offsetX;
			int rengY = lenth * offsetY;
			int curRengX = showNumber * offsetX;
			int curRengY = showNumber * offsetY;
			// With four slots at offsetX 20 the span is 80; three shown digits span 60, so they
			// start 10 to the right of x.
			int curStartX = (rengX-curRengX)/2+x;
			int curStartY = (rengY-curRengY)/2+y;

			for ( int i=0; i<lenth; i++ )
			{
				if ( spriteArray[i]==null ) 
					continue;
				if ( !spriteArray[i].isVisible()) 
					continue;

				// Offsets count from the first shown sprite, so hidden leading slots take up no
				// space.
				spriteArray[i].SetPosX((i - startShowID) * offsetX + curStartX);
				spriteArray[i].SetPosY((i - startShowID) * offsetY + curStartY);
			}
		}
	}
	public static void SetNumberPosWithScale(int number, Sprite[] spriteArray ,int splenth, int x, int y, int offsetX, int offsetY, boolean showLastOne)
	{
		SetNumberPos( number, spriteArray, splenth, (int)(x * ScreenInfo.Scale_X), (int)(y * ScreenInfo.Scale_Y), (int)(offsetX * ScreenInfo.Scale_X), (int)(offsetY * ScreenInfo.Scale_Y), showLastOne);
	}

	public static void SetNumberPosL(int number, Sprite[] spriteArray ,int splenth, int x, int y, int offsetX, int offsetY, boolean showLastOne)
	{
		int lenth = spriteArray.length;
		int temp=number;
		int[] wei = new int[lenth];
		int startNumber=1;
		int startShowID=0;
		int showNumber = 0;

		if  ( lenth > 0 )
		{
			for ( int i=0; i<lenth-1; i++ )
			{
				startNumber *= 10;
			}
			for ( int i=0; i<lenth; i++ )
			{
				if ( i < lenth-1 )
				{
					wei[i]= temp/startNumber;
					temp = temp - wei[i]*startNumber;
					startNumber=startNumber/10;
				}
				else
				{
					wei[i] = temp;
				}
			}

			boolean show=false;
			for ( int i=0; i<lenth; i++ )
			{
				if (wei[i] > 0)
				{
					if (show == false){
						startShowID = i;
					}
					show = true;
				}
				if ( show == true)
				{
					spriteArray[i].setVisible(true);
					spriteArray[i].setCurFrameID( wei[i] );
					showNumber++;
				}
				else
				{
					spriteArray[i].setVisible(false);
				}

			}

			if ( showNumber == 0 && showLastOne)
			{
				if ( !spriteArray[lenth-1].isVisible() )
				{
					startShowID = lenth - 1;
					spriteArray[lenth-1].setVisible(true);
					spriteArray[lenth - 1].setCurFrameID( 0 );
					showNumber++;
				}
			}

			for ( int i=0; i<lenth; i++ )
			{
				if ( spriteArray[i]==null ) 
					continue;
				if ( !spriteArray[i].isVisible()) 
					continue;

				spriteArray[i].SetPosX((i - startShowID) * offsetX + x);
				spriteArray[i].SetPosY((i - startShowID) * offsetY + y);
			}
		}
	}
	public static void SetNumberPosLWithScale(int number, Sprite[] spriteArray ,int splenth, int x, int y, int offsetX, int offsetY, boolean showLastOne)
	{
		SetNumberPosL( number, spriteArray, splenth, (int)(x * ScreenInfo.Scale_X), (int)(y * ScreenInfo.Scale_Y), (int)(offsetX * ScreenInfo.Scale_X), (int)(offsetY * ScreenInfo.Scale_Y), showLastOne);
	}
}
