/*
 * Holds a 2D float vector. Reverse, Normalize and the one-argument Operator_ methods change x and
 * y in place, and those Operator_ methods return this so calls can be chained. The two-argument
 * Operator_ methods, GetReverse and Get_Operator_Div leave their operands unchanged and return a
 * new Vector2D or a float.
 */
package Miner.GameEngine.BasicData;

public class Vector2D {

	final float pi = 3.1415927f;
	final float g = -32.174f;		//¹ú¼Ê¾ÓÂïöÏó¥áËÙ32.174Ó¢³ß/ÃëÆ½·½
	final float rho = 0.0023769f;	//¿ÕÆø¾ÓÂï
	/**
	 * Normalize treats lengths and components at or below this threshold as zero. Even as a float
	 * it is about 1e-15, so only values that small are snapped.
	 */
	final float tol = (float) 1e-15;// ¾«¶Èµ÷Õû

	public float x;
	public float y;

	// ¹¹Ôì&Îö¹¹º¯Êý

	public Vector2D() {
		x = 0;
		y = 0;
	}

	public Vector2D(float xi, float yi) {
		x = xi;
		y = yi;
	}


	// ½Ç¶ÈÓëµ¯¶È×ª»»º¯Êý

	public float DegreesToRadians(float deg) {
		// Example: 90 degrees gives pi*90/180, about 1.5708.
		return pi * deg / 180.0f;   // pi=3.1415926....
	}

	public float RadiansToDegrees(float rad) {
		return 180.0f * rad / pi;
	}


	// Çó·¶Êý¡üV¡ü=sqrt(x^2+y^2)
	public float Magnitude() {
		return (float) Math.sqrt(x * x + y * y);
	}    // »¯¼ò

	// Scales the vector to unit length; tiny components are snapped to 0
	public void Normalize() {
		float m;
		m = (float) Math.sqrt(x * x + y * y);

		// Èç¹ûÎÞÎ»ÒÆ £¬ÖÁ¶¨Î»ÒÆÎª1£¬±ÜÃâº¯ÊýÓÃ0×öµÄ³ýÊý
		if (m <= tol) m = 1.0f;

		// If the length is at most tol, m becomes 1, so a zero vector stays (0,0) and nothing
		// divides by zero. Otherwise, for example, (3,4) has m=5 and becomes (0.6,0.8).
		x /= m;
		y /= m;

		// ±ÜÃâ³ôÊýÖ®£¡
		if (Math.abs(x) < tol) x = 0;
		if (Math.abs(y) < tol) y = 0;
	}

	// È¡µÃÏòð¿µÄ·´Ïò
	public void Reverse() {
		x = -x;
		y = -y;
	}

	// Vector2D ²Ù×÷·û ÖØ£¨»ò£©ÔØ (·ÇÀà·½·¨) º¯Êý

	// ÏòÁ¿¼Ó·¨²Ù×÷·û +
	public Vector2D Operator_Add(Vector2D u) {
		// ×Ô¼º¼ÓÖµ
		x += u.x;
		// Both components are updated in place, so the receiver itself changes and the same object
		// comes back. The two-argument overload keeps its operands intact.
		y += u.y;
		return this;        //·µ»ØÊµÀý±¾Éí
	}

	public Vector2D Operator_Sub(Vector2D u) {
		// ×Ô¼º¼õÖµ
		x -= u.x;
		y -= u.y;
		return this;
	}

	public Vector2D Operator_Mul(float s) {
		x *= s;        //Á£×Ó*ÁÐ
		y *= s;
		return this;
	}

	public Vector2D Operator_Div(float s) {
		// Dividing by 0 is not checked and follows float rules, giving infinite or NaN components.
		x /= s;
		y /= s;
		return this;
	}

	// È¡ÔªËØµÄ¸º×´Ì¬
	public Vector2D GetReverse() {
		return new Vector2D(-x, -y);
	}


	// ÏòÁ¿¼Ó·¨²Ù×÷·û +
	public Vector2D Operator_Add(final Vector2D u, final Vector2D v) {
		// Reads only u and v and never this, so any Vector2D instance can serve as the receiver.
		return new Vector2D(u.x + v.x, u.y + v.y);
	}

	public Vector2D Operator_Sub(final Vector2D u, final Vector2D v) {
		return new Vector2D(u.x - v.x, u.y - v.y);
	}

	public float Operator_Mul(final Vector2D u, final Vector2D v) {
		// With two vectors this is the dot product, a float: (1,2) and (3,4) give 3+8=11.
		return (u.x * v.x + u.y * v.y);
	}

	public Vector2D Operator_Mul(final Vector2D u, float s) {
		return (new Vector2D(u.x * s, u.y * s));
	}

	public Vector2D Get_Operator_Div(final Vector2D u, float s) {
		return (new Vector2D(u.x / s, u.y / s));
	}

}
