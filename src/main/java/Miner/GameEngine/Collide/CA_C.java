/*
 * Describes a circular area by its centre and radius for Collide's hit tests. The default
 * constructor gives a unit circle at the origin.
 */
package Miner.GameEngine.Collide;

/**
 * Ô²ÐÎ¹¥»÷ÇøÓò
 */
public class CA_C extends CA {

    public float mCenterX;
    public float mCenterY;
    public float mR;

    public CA_C(){
        mCenterX = 0.0f;
        mCenterY = 0.0f;
        mR = 1.0f;
    }

    public CA_C(float centerX, float centerY, float r){
        mCenterX = centerX;
        mCenterY = centerY;
        mR = r;
    }

    public void SetCircularity(float centerX, float centerY, float r){
        mCenterX = centerX;
        mCenterY = centerY;
        mR = r;
    }

    public float GetPosYFX(float x){
        // Half-chord height sqrt(r^2-x^2) at offset x from the centre. For r=5 and x=3 it gives 4;
        // when |x|>r it gives NaN.
        float py =  mR*mR - x*x;
        return (float)Math.sqrt(py);
    }

}
