/*
 * Draws text on an Android Canvas around a center point and counts wrapped rows. Text is wrapped
 * either by a fixed cell width per character or by the Paint's measured width through breakText.
 * The width-wrapping overloads clear the shared static lists, refill them with the rows and then
 * read them back to place each row. Vertical placement always centers the whole block of rows on
 * centery.
 */
package Miner.GameEngine.Tools;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class StringShow
{ 
	/**
	 * Per-row character counts from breakText. Only the showtype overload fills this list, but
	 * both list-based overloads clear it first.
	 */
	static List<Integer> NumberOfCol = new ArrayList<Integer>();
	/**
	 * Rows of the most recent wrap. Every list-based call clears and refills it, so it holds only
	 * the last call's rows.
	 */
	static List<String> mStringList = new ArrayList<String>();
	
	/**
	 * Left edge of colnumber cells, each fontsize wide, centered on centerx; for example, fontsize
	 * 20, 5 columns and center 100 give 50.
	 */
	static float GetStringPosX(float fontsize,int colnumber,float centerx)
	{
		return centerx - fontsize*colnumber/2;
	}

	/**
	 * Same centering on the vertical axis: the top of rownumber rows, each fontsize high.
	 */
	static float GetStringPosY(float fontsize,int rownumber,float centery)
	{
		return centery - fontsize*rownumber/2;			
	}

	static float[] GetStringPosXY(float fontsize,int fontnumber,float centerx,float centery,float ringex)
	{				
		float[] pos = new float[fontnumber * 2];
		//Col Disposal
		int colMax = (int) (ringex / fontsize);
		float w = fontsize * colMax;
		float x = centerx - w/2;
		//Row Disposal				
		int rowNumber = fontnumber / colMax;
		float h = fontsize*(rowNumber + 1);
		float y = centery -  h/2;
		
		for (int i = 0; i < fontnumber * 2; i += 2)
		{			
			pos[i] = (i/2 * fontsize) % colMax + x;

			pos[i + 1] = (i/2 * fontsize) / colMax + y;			
		}
		return pos;
	}	
	
	//show in center only
	public static void ShowString(String st,float fontsize,float centerx,float centery,float ringex,Canvas canvas,Paint paint)
	{
		// Every character is treated as a cell fontsize wide. The layout therefore ignores the
		// Paint's real glyph widths.
		int fontNumber = st.length();
		//Col Disposal
		int colMax = (int) (ringex / fontsize);
		// A ringex narrower than one cell gives 0 columns, which would make the division below
		// fail. Clamping to 1 puts one character on each row.
		if(colMax == 0)
			colMax = 1;
		//Row Disposal			
		int rowNumber = fontNumber / colMax;
		int rowNumber1 = 0;
		// This is the ceiling of fontNumber / colMax; for example, 25 characters at 10 columns
		// give 2 full rows plus a remainder, so 3 rows.
		if(rowNumber*colMax == fontNumber)
		{
			rowNumber1 = rowNumber;
		}
		else
		{
			rowNumber1 = rowNumber + 1;
		}			
				
		if(fontNumber > colMax)
		{
			String[] mSt = new String[rowNumber1 ];
			
			// Top of the block is half of rowNumber1 rows above centery, and each row's baseline
			// steps down by fontsize.
			float y = centery -  rowNumber1*fontsize/2;		
			
			for(int i = 0; i < rowNumber1;i++)
			{
				if(i < rowNumber1 - 1)
				{
					mSt[i] = st.substring(i * colMax, (i + 1) * colMax);
					float x = centerx - mSt[i].length() * fontsize/2;
					canvas.drawText(mSt[i], x, y+i*fontsize,paint);
				}
				else
				{
					// lastnumber first counts the characters left for the final row, then becomes
					// that row's start index; for 25 characters at 10 columns, 25 - 20 = 5, then
					// 25 - 5 = 20, so the last row is characters 20 to 24.
					int lastnumber =  fontNumber - (rowNumber1 - 1)*colMax;
					lastnumber =  fontNumber - lastnumber;
					mSt[i] = st.substring(lastnumber, fontNumber);
					float x = centerx - mSt[i].length() * fontsize/2;
					canvas.drawText(mSt[i], x, y+i*fontsize,paint);									
				}										
			}									
		}
		else
		{												
			// Text that fits in one row skips the row-block math and is centered as a single line.
			float x = centerx - fontNumber * fontsize/2;	
			float y = centery - fontsize/2 + 12.5f;	
			canvas.drawText(st, x, y,paint);
		}				
	}
	
	public static void ShowString(String st,int showtype,float centerx,float centery,float ringex,float disy,Canvas canvas,Paint paint)
	{			
		NumberOfCol.clear();
		mStringList.clear();
		// breakText returns how many leading characters fit in ringex, and each row is cut at that
		// count until the string is used up. An empty string yields no rows and draws nothing.
		while(st.length() > 0)
		{
			int lengh = st.length();				
			int id = paint.breakText(st, true, ringex, null);
			if(id == 0)//narrower than one character: one character a row
				id = 1;
			NumberOfCol.add(id);						
			String mst = null;
			// The last row takes whatever remains. id is reset only so the substring starts at 0.
			if(id >= lengh)
			{
				id =0;		
				mst = st.substring(id, lengh);
				st = "";
				
			}
			else
			{				
				mst = st.substring(0, id);
				st = st.substring(id, lengh);
			}						
			mStringList.add(mst);
		}
		
		if(showtype == 0)//show in center only
		{			 
			float x = 0;
			float y = 0;
			if(!mStringList.isEmpty())
			{
				int rowNumber = mStringList.size();
				if(rowNumber > 0)
				{
					// Block height is rowNumber font spacings plus disy between each pair; for
					// example, 3 rows with spacing 20 and disy 5 give height 70, so the top sits
					// 35 above centery.
					y = centery - ((rowNumber - 1)*(paint.getFontSpacing() + disy) + paint.getFontSpacing())/2;		
					
					// drawText positions the baseline, so moving one spacing down puts the first
					// row's baseline at the bottom of its slot. In the example, baselines fall at
					// centery - 15, +10 and +35.
					y += paint.getFontSpacing();
					for(int i = 0; i < rowNumber;i++)
					{
						x = centerx - paint.measureText(mStringList.get(i))/2;
						
						canvas.drawText(mStringList.get(i), x, y + (paint.getFontSpacing() + disy)*i,paint);
					}
				}
			}							
		}
		// Each row starts at the left edge of a ringex-wide box centered on centerx. A showtype
		// other than 0, 1 or 2 draws nothing.
		if(showtype == 1)//show on the left
		{			
			float x = 0;
			float y = 0;
			if(!mStringList.isEmpty())
			{
				int rowNumber = mStringList.size();
				if(rowNumber > 0)
				{
					y = centery - ((rowNumber - 1)*(paint.getFontSpacing() + disy) + paint.getFontSpacing())/2;						
					y += paint.getFontSpacing();
					x = centerx - ringex/2;
					for(int i = 0; i < rowNumber;i++)
					{									
						canvas.drawText(mStringList.get(i), x, y + (paint.getFontSpacing() + disy)*i,paint);
					}
				}
			}			
		}
		if(showtype == 2)//show on the right
		{			
			float x = 0;
			float y = 0;
			if(!mStringList.isEmpty())
			{
				int rowNumber = mStringList.size();
				if(rowNumber > 0)
				{
					y = centery - ((rowNumber - 1)*(paint.getFontSpacing() + disy) + paint.getFontSpacing())/2;						
					y += paint.getFontSpacing();
					x = centerx + ringex/2;
					for(int i = 0; i < rowNumber;i++)
					{	
						// Each row ends at centerx + ringex / 2, because its measured width is
						// subtracted from that edge.
						canvas.drawText(mStringList.get(i), x - paint.measureText(mStringList.get(i)), y + (paint.getFontSpacing() + disy)*i,paint);
					}
				}
			}			
		}		
	}
	
	//per-row layout, e.g. showtype = {0,1,2,0,1}
	public static void ShowString(String st,int[] number,int[] showtype,float centerx,float centery,float ringex,float disy,Canvas canvas,Paint paint)
	{
		// NumberOfCol is cleared here but not filled; rows go only to mStringList.
		NumberOfCol.clear();
		mStringList.clear();
		
		//Split the string by the character counts in number
		int id = 0;
		// Takes number[id] characters per row, in order, until the text runs out or every count is
		// used. For example, "ABCDEFGH" with {3,2} gives "ABC" and "DE", and "FGH" goes to the
		// width wrap below. A count of 0 adds an empty row.
		while(st.length() > 0)
		{
			int lengh = st.length();
			int charnumber = number[id]; 
			String mst = null;
			if(charnumber >= lengh)
			{
				charnumber =0;		
				mst = st.substring(charnumber, lengh);
				st = "";				
			}
			else
			{				
				mst = st.substring(0, charnumber);
				st = st.substring(charnumber, lengh);
			}
			mStringList.add(mst);
			id++;
			if(id >= number.length)
				break;
		}
		
		//Split the rest of the string to fit the width
		while(st.length() > 0)
		{				
			int lengh = st.length();
			// Same breakText wrap as the showtype overload, applied to whatever the fixed counts
			// left over.
			int charNumber = paint.breakText(st, true, ringex, null);
			if(charNumber == 0)//narrower than one character: one character a row
				charNumber = 1;
			
			String mst = null;
			if(charNumber >= lengh)
			{
				charNumber =0;		
				mst = st.substring(charNumber, lengh);
				st = "";				
			}
			else
			{				
				mst = st.substring(0, charNumber);
				st = st.substring(charNumber, lengh);
			}						
			mStringList.add(mst);
		}
		//show all string list
		if(!mStringList.isEmpty())
		{
			int rowNumber = mStringList.size();
			if(rowNumber > 0)
			{
				// Rows are spaced by text size rather than font spacing, with no one-row baseline
				// shift. The first baseline therefore sits at the block's top edge.
				float y = centery - ((rowNumber - 1)*(paint.getTextSize() + disy) + paint.getTextSize())/2;										

				for(int i = 0; i < rowNumber;i++)
				{
					// Rows beyond showtype.length are centered. A row whose showtype is not 0, 1
					// or 2 is skipped.
					if(i < showtype.length)
					{
						if(showtype[i] == 0)
						{
							float x = centerx - paint.measureText(mStringList.get(i))/2;
							canvas.drawText(mStringList.get(i), x, y + (paint.getTextSize() + disy)*i,paint);
						}

						if(showtype[i] == 1)
						{
							float x = centerx - ringex/2;
							canvas.drawText(mStringList.get(i), x, y + (paint.getTextSize() + disy)*i,paint);
						}

						if(showtype[i] == 2)
						{
							float x = centerx + ringex/2;
							canvas.drawText(mStringList.get(i), x - paint.measureText(mStringList.get(i)), y + (paint.getTextSize() + disy)*i,paint);
						}
					}
					else
					{
						float x = centerx - paint.measureText(mStringList.get(i))/2;
						canvas.drawText(mStringList.get(i), x, y + (paint.getTextSize() + disy)*i,paint);
					}

				}		
			}
		}							
	}
	
	/**
	 * Counts rows with the same breakText rule as the showtype overload, without drawing; an empty
	 * string gives 0. With the same ringex and Paint, the count matches that overload's rows.
	 */
	public static int GetRowNumber(String st,float ringex,Paint paint)
	{
		int rowNumber = 0;
		while(st.length() > 0)
		{
			int lengh = st.length();
			
			int id = paint.breakText(st, true, ringex, null);					
			if(id == 0)//narrower than one character: one character a row
				id = 1;
			
			if(id >= lengh)
			{									
				rowNumber++;							
				break;
			}
			else
			{				
				st = st.substring(id, lengh);
				rowNumber++;
			}									
		}
		return rowNumber;
	}	
	
}
