/*
 * Builds one Sprite per character of a string by finding the character in a lookup table of chars
 * and using the bitmap at the same index, then lays out, draws and animates those sprites as a
 * group. The constructor, ChangeFontImage and ChangeStringContent rebuild mStringSPList from
 * buffer. The two GetStringPosFor overloads compute x,y pairs that callers pass to SetEachCharPos
 * or SetEachCharPosAutoMove, and they record the height and row count read by GetH and
 * GetRowNumber. Effect methods forward fade, flash, alpha and move calls to each sprite, and most
 * skip positions whose character is a space by reading buffer at the same index as the list.
 */
package Miner.GameEngine.Tools;

import Miner.GameEngine.Graphics.G2D.AM_Alpha;
import Miner.GameEngine.Graphics.G2D.ScreenInfo;
import Miner.GameEngine.Graphics.G2D.Sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class StringSP {

	/**
	 * Sprites in string order, one for each matched character or hidden placeholder.
	 */
	List<Sprite> mStringSPList;
	/**
	 * Characters of the current string; spacing and effect methods test buffer[i] for ' '
	 * alongside sprite i.
	 */
	char[] buffer;
	/**
	 * Lookup table: the index of a character here selects the bitmap at the same index in
	 * mFontRes.
	 */
	char[] mCheckBuffer;
	int mFontNumber;
	/**
	 * Height of the first sprite, used as the row height for every row in layout.
	 */
	float mFont_H;
	float mH;
	/**
	 * Row count from the last layout, stored as a float.
	 */
	float mRowNumber;
	Bitmap[] mFontRes;
	/**
	 * A null string returns before any field is assigned, so the list and tables keep their
	 * default values.
	 */
	public StringSP(String st, Bitmap[] fontres,  char[]chbuffer)
	{
		if(st == null)
			return;
		mFontRes = fontres;
		mCheckBuffer = chbuffer;
		buffer = st.toCharArray();
		mFontNumber = st.length();
		mStringSPList = new ArrayList<Sprite>(mFontNumber);
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			// Example: with table {'A','B'}, the character 'B' gives id 1 and so the sprite uses
			// fontres[1].
			int id = FindCharId(buffer[i], chbuffer);
			if(id >= 0)
			{
				// An id at or beyond the bitmap array length adds no sprite for that character.
				if(id < fontres.length)
				{
					Sprite mfontchar = new Sprite(fontres[id]);
					mStringSPList.add(mfontchar);	
				}
				
			}//找到了
			else//没找到，使用第一个，并设置不可见
			{
				// An unmatched character still takes a slot, using the first bitmap but hidden, so
				// later characters keep their index.
				Sprite mfontchar = new Sprite(fontres[0]);
				mfontchar.setVisible(false);
				mStringSPList.add(mfontchar);
		
			}
		}
		
		// On an empty string mFont_H keeps its previous value.
		if(!mStringSPList.isEmpty())
			mFont_H = mStringSPList.get(0).GetSizeH();
	}
	/*
	 * 更换字体
	 * 这个函数在构造后使用
	 * 沿用当前的字符串内容
	 */
	public void ChangeFontImage(Bitmap[] fontres, char[]chbuffer)
	{
		mFontRes = fontres;
		mCheckBuffer = chbuffer;
		mStringSPList.clear();
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			int id = FindCharId(buffer[i], chbuffer);
			if(id >= 0)
			{
				if(id < fontres.length)
				{
					Sprite mfontchar = new Sprite(fontres[id]);
					mStringSPList.add(mfontchar);	
				}
				
			}//找到了
			else//没找到，使用第一个，并设置不可见
			{
				Sprite mfontchar = new Sprite(fontres[0]);
				mfontchar.setVisible(false);
				mStringSPList.add(mfontchar);
		
			}
		}
		
		if(!mStringSPList.isEmpty())
			mFont_H = mStringSPList.get(0).GetSizeH();
	}
	/*
	 * 改变字符串内容
	 * 这个函数在构造后使用
	 * 不在检索表内的字符使用第一个字体资源，并设置为不可见
	 */
	public void ChangeStringContent(String st)
	{
		// A null st throws from toCharArray, as with any String call.
		buffer = st.toCharArray();
		mFontNumber = st.length();
		mStringSPList.clear();
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			int id = FindCharId(buffer[i], mCheckBuffer);
			if(id >= 0)
			{
				if(id < mFontRes.length)
				{
					Sprite mfontchar = new Sprite(mFontRes[id]);
					mStringSPList.add(mfontchar);	
				}
				
			}//找到了
			else//没找到，使用第一个，并设置不可见
			{
				Sprite mfontchar = new Sprite(mFontRes[0]);
				mfontchar.setVisible(false);
				mStringSPList.add(mfontchar);
		
			}
		}
		
		if(!mStringSPList.isEmpty())
			mFont_H = mStringSPList.get(0).GetSizeH();
	}
	/**
	 * Linear scan that returns the first matching index, so a duplicate character in the table
	 * always maps to its earliest bitmap; -1 means no match.
	 */
	private int FindCharId(char ch, char[]buffer)//通过匹配字体表寻找对应的字体资源
	{
		
		int id = -1;
		int number = buffer.length;
		for(int i = 0 ; i < number ; i++)
		{
			if(ch == buffer[i])
			{
				id = i;break;
			}
		}
		return id;
		
	}
	public void SetEachCharPos(float[]pos)//每个字符单独设置位置
	{
		// pos holds x0,y0,x1,y1,...; an array with fewer than mFontNumber pairs changes nothing.
		if((pos.length/2) < mFontNumber)
			return;
		for(int i = 0 ; i < mFontNumber*2 ; i+=2)
		{
			mStringSPList.get(i/2).SetPos(pos[i], pos[i+1]);
		}
	}
	public void SetEachCharPosAutoMove(float[]pos, float speedx, float speedy)//每个字符单独设置目标位置
	{
		if((pos.length/2) < mFontNumber)
			return;
		for(int i = 0 ; i < mFontNumber*2 ; i+=2)
		{
			// Every character gets the same speeds; only the target differs.
			mStringSPList.get(i/2).SetAutoMove(pos[i], pos[i+1],speedx,  speedy);
		}
	}
	public void ShowString(float x, float y, float kerning, Canvas canvas, boolean isPause)//依次排布字符，只能横向排
	{
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			// Position is set each call before painting, e.g. x=10 and kerning 20 put the third
			// character at 50.
			mStringSPList.get(i).SetPos(x+i*kerning, y);
			mStringSPList.get(i).Paint(canvas, isPause);
		}
	}
	public void ShowString( Canvas canvas, boolean isPause)//使用单独的设置，从而完成更加复杂的效果
	{
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			// Sprites passing both CheckIsInArea tests are painted; the rest are only updated, so
			// their animations still advance.
			if(Tools_Math.CheckIsInArea(ScreenInfo.SCREEN_CENTER_W,ScreenInfo.SCREEN_CENTER_W ,mStringSPList.get(i).GetCenterX())
					&&Tools_Math.CheckIsInArea(ScreenInfo.SCREEN_CENTER_H,ScreenInfo.SCREEN_CENTER_H ,mStringSPList.get(i).GetCenterY()))
				mStringSPList.get(i).Paint(canvas, isPause);
			else
				mStringSPList.get(i).Update(isPause);
		}
	}
	/*
	 * 计算每个字符的摆放位置，返回数组依次为每个字符的x,y
	 * showtype 文字摆放的样式 0：中对齐 1：左对齐 2：右对齐
	 * centerx/centery是摆放的中心点位置
	 * ringex是换行宽度，行宽超过它就换行
	 * disX,disY是间隔距离
	 */
	public float[] GetStringPosFor (
			int showtype,  
			float centerx, float centery, 
			float ringex,
			float disX,float disY)
	{
		float pos[] = new  float[mFontNumber*2];
		List<Integer> NumberOfCol = new ArrayList<Integer>();//每行最后一个字符的序号
		List<Float> WOfRow= new ArrayList<Float>();//每行宽度

		// First pass splits the string into rows: w sums width plus disX per character, and a row
		// break happens when the next character would push w plus disX past ringex.
		float w = 0;
		for(int i = 0 ; i < mFontNumber ; i++)
		{
			// A space at the very start of a row adds no width, so rows do not begin with a gap.
			if(w != 0 || buffer[i] != ' ')//如果是空格要特殊处理
				w += mStringSPList.get(i).GetSizeW()+disX;
			if(i+1 < mFontNumber)
			{
				// Example: widths 10, disX 2, ringex 25. After i=0, w=12 and 10+12+2=24 fits;
				// after i=1, w=24 and 36 exceeds 25, so the row ends at index 1 with width 22.
				if(mStringSPList.get(i+1).GetSizeW()+w+disX > ringex)
				{
					// NumberOfCol here stores the last character index of each row.
					NumberOfCol.add(i);
					if(buffer[i] == ' ')//如果是空格要特殊处理
						w -= mStringSPList.get(i).GetSizeW()+disX;//减去当前的间隔距离
					else
						w -= disX;//减去当前的间隔距离
					WOfRow.add(w);
					w = 0;
				}
			}
			else //到达字符串的最后
			{
				NumberOfCol.add(i);
				if(buffer[i] == ' ')//如果是空格要特殊处理
					w -= mStringSPList.get(i).GetSizeW()+disX;//减去当前的间隔距离
				else
					w -= disX;//减去当前的间隔距离
				WOfRow.add(w);
				w = 0;
			}
		}
		
		
		int rownumber;
		if(showtype == 0)
		{
			if(!mStringSPList.isEmpty())
			{
				rownumber = NumberOfCol.size();//总共有多少行数
				if(rownumber > 0)
				{
					// Centres the whole block vertically: with 2 rows, mFont_H 20 and disY 4, the
					// block is 44 high and starts 22 above centery.
					float Ystart = centery - (rownumber*mFont_H+(rownumber-1)*disY)/2;//高度起点
					for(int i = 0 ; i < rownumber ; i++)
					{
						// Centred alignment: each row starts half its own width left of centerx.
						float Xstart = centerx-WOfRow.get(i)/2;//宽度起点
						int startid = 0;
						int endid = 0;
						if(i == 0)
							startid = 0;
						else
							startid = NumberOfCol.get(i-1)+1;//上一行最后一个字符的下一个
						endid = NumberOfCol.get(i);
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							// A space that opens a row takes the start x but does not advance it,
							// matching the width pass that left it out.
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
						pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
				}
			}
		}
		if(showtype == 1)
		{
			if(!mStringSPList.isEmpty())
			{
				rownumber = NumberOfCol.size();//总共有多少行数
				if(rownumber > 0)
				{
					float Ystart = centery - (rownumber*mFont_H+(rownumber-1)*disY)/2;//高度起点
					
					for(int i = 0 ; i < rownumber ; i++)
					{
						// Left alignment: every row starts at the left edge of a band ringex wide
						// around centerx.
						float Xstart = centerx-ringex/2;//宽度起点
						int startid = 0;
						int endid = 0;
						if(i == 0)
							startid = 0;
						else
							startid = NumberOfCol.get(i-1)+1;//上一行最后一个字符的下一个
						endid = NumberOfCol.get(i);
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
							pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
				}
			}
		}
		
		if(showtype == 2)
		{
			if(!mStringSPList.isEmpty())
			{
				rownumber = NumberOfCol.size();//总共有多少行数
				if(rownumber > 0)
				{
					float Ystart = centery - (rownumber*mFont_H+(rownumber-1)*disY)/2;//高度起点
					for(int i = 0 ; i < rownumber ; i++)
					{
						// Right alignment: the row starts at the band's right edge minus its
						// width.
						float Xstart = centerx+ringex/2;
						Xstart -= WOfRow.get(i);//宽度起点
						int startid = 0;
						int endid = 0;
						if(i == 0)
							startid = 0;
						else
							startid = NumberOfCol.get(i-1)+1;//上一行最后一个字符的下一个
						endid = NumberOfCol.get(i);
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
							pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
				}
			}
		}
		// For a showtype outside 0 to 2 no entry is written, pos stays all zeros and mH becomes
		// the first sprite's height.
		if(!mStringSPList.isEmpty())
		{
			// mH spans from the first character's y to the last character's y plus one sprite
			// height.
			mH = pos[pos.length-1]+mStringSPList.get(0).GetSizeH()-pos[1];//总高度：最后一个字符的y+一个字符高度-第一个字符的y
			mRowNumber = NumberOfCol.size();
		}
		return pos;
	}
	/*
	 * 这个是指定每行多少个字符
	 * 每行对齐方式由 showtype指定
	 */
	public float[] GetStringPosFor (int[]number,int[]showtype,  
			float centerx, float centery, 
			float ringex,
			float disX,float disY)
	{
		// Leading rows take fixed character counts from number, and whatever remains wraps by
		// ringex as in the other overload; here NumberOfCol stores counts, not last indices.
		float pos[] = new  float[mFontNumber*2];
		List<Integer> NumberOfCol = new ArrayList<Integer>();//每行的字符数
		List<Float> WOfRow= new ArrayList<Float>();//每行宽度

		
		float w = 0;
		int i = 0;
		int counter = 0;
		for(i = 0 ; i < number.length ; i++)
		{
			// Each requested count is capped by what is left, e.g. 5 characters with number {3,4}
			// give rows of 3 and 2.
			if(number[i] >= mFontNumber-counter)//不超过剩下的字符数
			{
				NumberOfCol.add(mFontNumber-counter);
			}
			else
			{
				NumberOfCol.add(number[i]);
			}
			counter += NumberOfCol.get(i);
			int startid = 0;
			int endid = 0;
			if(i == 0)
				startid = 0;
			else
			{
				// Start index of this row is the sum of all earlier row counts.
				int size = NumberOfCol.size();
				for(int mi = 0 ; mi < size-1 ; mi++)
				{
					startid += NumberOfCol.get(mi);
				}
			}
			endid = NumberOfCol.get(i)+startid-1;
			for(int mi = startid ; mi <= endid ; mi++)
			{
				if(w != 0 || buffer[mi] != ' ')//如果是空格要特殊处理
					w += mStringSPList.get(mi).GetSizeW()+disX;
			}
			if(buffer[endid] == ' ')//如果是空格要特殊处理
				w -= mStringSPList.get(endid).GetSizeW()+disX;//减去当前的间隔距离
			else
				w -= disX;//减去当前的间隔距离
			WOfRow.add(w);
			w = 0;
		}
	
		
		// Wrapping resumes at counter, the first character not placed in a fixed row.
		for(i = counter ; i < mFontNumber ; i++)
		{
			if(w != 0 || buffer[i] != ' ')//如果是空格要特殊处理
				w += mStringSPList.get(i).GetSizeW()+disX;
			if(i+1 < mFontNumber)
			{
				if(mStringSPList.get(i+1).GetSizeW()+w+disX > ringex)
				{
					// Row length is i+1-counter, and counter then moves to the next row's first
					// index.
					NumberOfCol.add(i+1-counter);//这一行的字符数
					counter = i+1;
					if(buffer[i] == ' ')//如果是空格要特殊处理
						w -= mStringSPList.get(i).GetSizeW()+disX;//减去当前的间隔距离
					else
						w -= disX;//减去当前的间隔距离
					WOfRow.add(w);
					w = 0;
				}
			}
			else //到达字符串的最后
			{
				NumberOfCol.add(i+1-counter);//这一行的字符数
				counter = i+1;
				if(buffer[i] == ' ')//如果是空格要特殊处理
					w -= mStringSPList.get(i).GetSizeW()+disX;//减去当前的间隔距离
				else
					w -= disX;//减去当前的间隔距离
				WOfRow.add(w);
				w = 0;
			}
		}
		
		
		int rownumber;//总共有多少行数
		if(!mStringSPList.isEmpty())
		{
			
			rownumber = NumberOfCol.size();//总共有多少行数
			if(rownumber > 0)
			{
				float Ystart = centery - (rownumber*mFont_H+(rownumber-1)*disY)/2;//高度起点
				for(i = 0 ; i < rownumber ; i++)
				{
					// Rows with no entry in showtype get no positions and keep zeros; a showtype
					// value outside 0 to 2 has the same result.
					if(i >= showtype.length)
						continue;
					float Xstart = 0;
					int startid = 0;
					int endid = 0;
					if(showtype[i] == 0)
					{
						Xstart = centerx-WOfRow.get(i)/2;//宽度起点
						if(i == 0)
							startid = 0;
						else
						{
							// Start index is rebuilt by summing the counts of the rows above.
							for(int mi = 0 ; mi < i ; mi++)
							{
								startid += NumberOfCol.get(mi);
							}
						}
						endid = NumberOfCol.get(i)+startid-1;
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
						pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
					
					if(showtype[i] == 1)
					{
						Xstart = centerx-ringex/2;//宽度起点
						if(i == 0)
							startid = 0;
						else
						{
							for(int mi = 0 ; mi < i ; mi++)
							{
								startid += NumberOfCol.get(mi);
							}
						}
						endid = NumberOfCol.get(i)+startid-1;
						
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
							pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
					
					if(showtype[i] == 2)
					{
						Xstart = centerx+ringex/2;
						Xstart -= WOfRow.get(i);//宽度起点
						if(i == 0)
							startid = 0;
						else
						{
							for(int mi = 0 ; mi < i ; mi++)
							{
								startid += NumberOfCol.get(mi);
							}
						}
						endid = NumberOfCol.get(i)+startid-1;
						for(int j = startid ; j <= endid ; j++)
						{
							pos[j*2] = Xstart;//在逻辑层这一步更灵活，可微调
							if(j != startid || buffer[j] != ' ')//如果是空格要特殊处理/使第一个不变
							{
								Xstart += mStringSPList.get(j).GetSizeW()+disX;//增添宽度和间隔距离
							}
							pos[j*2+1] = Ystart+i*(mFont_H+disY);
						}
					}
				}
			}
		}
		if(!mStringSPList.isEmpty())
		{
			mH = pos[pos.length-1]+mStringSPList.get(0).GetSizeH()-pos[1];//总高度：最后一个字符的y+一个字符高度-第一个字符的y
			mRowNumber = NumberOfCol.size();
		}
		return pos;
	}
	
	
	/**
	 * Spaces are skipped here and in the other effect methods, so their sprites keep their current
	 * state.
	 */
	public void SetFadeIn_All(float frame)//全部逐渐出现
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).FadeIn(frame);
			}
		}
	}
	public void SetFadeOut_All(float frame)//全部逐渐消失
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).FadeOut(frame);
			}
		}
	}
	public void SetFadeIn_LR(float frame)//从左到右逐渐显示,frame是总时间
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			// Staggers the fades: character i gets (i+1)*mov, e.g. frame 30 over 3 characters
			// passes 10, 20 and 30.
			float mov = frame/size;
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				// Spaces still use up a slot in the stagger, so the timing follows string index.
				mStringSPList.get(i).FadeIn(mov+i*mov);
			}
		}
	}
	public void SetFadeIn_RL(float frame)//从右到左逐渐显示,frame是总时间
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			// Reversed order: the last character gets mov and the first gets size*mov.
			float mov = frame/size;
			for(int i = size-1; i >= 0  ; i--)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).FadeIn(mov+(size-1-i)*mov);
			}
		}
	}
	
	public void SetFadeOut_LR(float frame)//从左到右逐渐消失,frame是总时间
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			float mov = frame/size;
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).FadeOut(mov+i*mov);
			}
		}
	}
	public void SetFadeOut_RL(float frame)//从右到左逐渐消失,frame是总时间
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			float mov = frame/size;
			for(int i = size-1; i >= 0  ; i--)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).FadeOut(mov+(size-1-i)*mov);
			}
		}
	}
	
	public void SetVisibly(boolean see)//设不设置可见
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).setVisible(see);
			}
		}
	}

	public void SetFadeOutNow()//直接隐藏文字
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				// Sets alpha to zero at once instead of starting a fade.
				mStringSPList.get(i).setAlpha(0);
			}
		}
	}
	
	/**
	 * True when no non-space sprite reports an active fade-in; an empty list gives true.
	 */
	public boolean IsFadeInOver()//判断是不是显示完毕了
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(mStringSPList.get(i).IsFadeIn())
				{
					if(buffer[i] == ' ')
						continue;
					else
						return false;
				}
					
			}
		}
		return true;
	}
	/**
	 * True when no non-space sprite reports an active fade-out; an empty list gives true.
	 */
	public boolean IsFadeOutOver()//判断是不是消失完毕了
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(mStringSPList.get(i).IsFadeOut())
				{
					if(buffer[i] == ' ')
						continue;
					else
						return false;
				}
			}
		}
		return true;
	}
	
	/*
	 * speed : 闪烁速度
	 * frame : 重复次数
	 * endvisible : 为true,最后将会显示
	 */
	public void SetFlashFix(int speed, int frame, boolean endvisible)//间隔闪烁
	{
		// Each non-space sprite gets the same flash settings.
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).SetFlashFix(speed, frame, endvisible);
			}
		}
	}
	
	/*
	 * speedMin/speedMax : 闪烁速度的范围
	 * frame : 重复次数
	 * endvisible : 为true,最后将会显示
	 */
	public void SetFlashRom(int speedMin,int speedMax, int frame, boolean endvisible)//随机闪
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).SetFlashRom(speedMin, speedMax, frame, endvisible);
			}
		}
	}
	
	public void EndFlash()
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				mStringSPList.get(i).EndFlash();
			}
		}
	}
	/**
	 * True as soon as any non-space sprite is still flashing.
	 */
	public boolean IsFlash()
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(mStringSPList.get(i).IsFlash())
				{
					if(buffer[i] == ' ')
						continue;
					else
						return true;
				}
			}
		}
		return false;
	}
	
	public void SetAlphaAnimation(AM_Alpha am)
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(buffer[i] == ' ')
					continue;
				// Reads the animation's current value at call time, so one call applies one alpha
				// value.
				mStringSPList.get(i).setAlpha(am.getcurrent());
			}
		}
	}
	
	/**
	 * Targets are relative: each sprite moves by the offset from its own current position, and
	 * spaces are included here.
	 */
	public void SetAutoMove(float offsetx, float offsety, float speedx, float speedy)//全部设定突然一齐开始移动
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				float ofx = mStringSPList.get(i).GetPosX()+offsetx;
				float ofy = mStringSPList.get(i).GetPosY()+offsety;
				mStringSPList.get(i).SetAutoMove(ofx, ofy,speedx,speedy);//这个代表的是相对于原来的偏移
			}
		}
	}
	
	/**
	 * Checks every sprite, spaces included, and reports movement if any one is still moving.
	 */
	public boolean IsAutoMove()//判断是不是现在还在移动
	{
		if(!mStringSPList.isEmpty())
		{
			int size = mStringSPList.size();
			for(int i = 0 ; i < size ; i++)
			{
				if(mStringSPList.get(i).GetAutoMove())
					return true;
			}
		}
		return false;
	}
	
	public List<Sprite> GetSpritList()
	{
		// Returns the field itself, so changes through the returned list affect this object.
		return mStringSPList;
	}
	
	public float GetH()
	{
		// Holds the height from the last GetStringPosFor call, or zero if none has run.
		return mH;
	}
	
	public float GetRowNumber()//返回行数
	{
		return mRowNumber;
	}
	
}
