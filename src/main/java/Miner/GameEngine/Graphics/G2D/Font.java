package Miner.GameEngine.Graphics.G2D;

/** 点阵字体: font_1 上每个字的位置 {x, y, w, h} 及其字符, 顺序相同 */
public class Font {
	static final int CHAR_W = 16;
	static final int CHAR_H = 20;
	static final int CHARS_PER_ROW = 16;

	public static char[] mFont_CharList_I = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ"
			+ "abcdefghijklmnopqrstuvwxyz" + "0123456789" + "@.,!?-:").toCharArray();

	public static int[][] mFont_Rect_I = new int[mFont_CharList_I.length][];

	static {
		for (int i = 0; i < mFont_Rect_I.length; i++) {
			mFont_Rect_I[i] = new int[] { (i % CHARS_PER_ROW) * CHAR_W,
					(i / CHARS_PER_ROW) * CHAR_H, CHAR_W, CHAR_H };
		}
	}
}
