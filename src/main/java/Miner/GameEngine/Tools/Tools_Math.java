package Miner.GameEngine.Tools;

public class Tools_Math 
{
	/**
	 * Generate a random number between 0 and max (include)
	 *
	 * @param max maximum
	 * @return random number
	 */
	public static int Roll(int max) {
		// Result is 0..max. max + 1 must not be 0, since it is the divisor.
		int rendomInt = (int) (Math.random() * 1000000);
		return (rendomInt % (max+1));
	}

	/**
	 * Generate a random number between min and max (include)
	 *
	 * @param min minimum
	 * @param max maximum
	 * @return random number (min <= x <= max)
	 */
	public static int Roll(int min, int max) {
		// Expects min <= max; e.g. Roll(3, 7) is Roll(4) + 3, so 3..7.
		int numbers = max - min;
		return Roll(numbers) + min;
	}

	/**
	 * Returns abcnumber with the sign of number. If the number is 0 it is returned unchanged.
	 *
	 * @param number     number whose sign is used
	 * @param abcnumber  value to return
	 * @return signed value
	 */
	public static float ApplySign(float number, float abcnumber) {
		if (number < 0 ) {
			number = -abcnumber;
		} else if (number > 0 ) {
			number = abcnumber;
		}
		return number;
	}


	/**
	 * Inclusive at both ends; e.g. center 10, range 2 accepts 8 through 12.
	 */
	public static boolean CheckIsInArea(float center,float range,float curPos)
	{
		return curPos <= center + range &&  curPos >= center -  range;
	}	

}
