/*
 * Static tests and responses for circles (CA_C) against points, rectangles and other circles. The
 * overlap tests return booleans. GetDegree maps where c1 lies relative to c2 onto an angle from 0
 * to 360 using four exclusive quadrant cases. GetReboundPos and GetReboundSpeed reuse the same
 * case conditions: GetReboundPos subtracts the offsets GetDegree added, so it takes GetDegree's
 * angle for the same pair and places a point where c1 would just touch c2. GetReboundSpeed sets
 * the signs of a speed per case.
 */
package Miner.GameEngine.Collide;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Í¼ÐÎÅö×²¹¤¾ß
 */
public class Collide {

    public Collide(){

    }

    //µã¸ú»¡ÐÎµÄÅö×²
    public static boolean Check_IsCollide(CA_C c, float px, float py){
        boolean isCollide = false;

        float disx = Math.abs(px - c.mCenterX);
        float disy = Math.abs(py - c.mCenterY);
        double disCenter = disx*disx + disy*disy;
        disCenter = Math.sqrt(disCenter);

        // A point exactly at distance r counts as a hit, unlike the circle-circle test, which
        // needs strictly less.
        if(disCenter <= c.mR ){
            isCollide = true;
        }

        return isCollide;
    }

    public static boolean Check_IsInCollideX(CA_C c , float px){
        boolean isCollide = false;

        // Both bounds are strict, so px exactly at centre plus or minus r is outside. Only the x
        // extent is tested, making this a band test rather than a circle test.
        if (px < c.mCenterX + c.mR && px > c.mCenterX - c.mR){
            isCollide = true;
        }
        return isCollide;
    }

    public static boolean Check_IsInCollideY(CA_C c , float py){
        boolean isCollide = false;

        if (py < c.mCenterY + c.mR && py > c.mCenterY - c.mR){
            isCollide = true;
        }
        return isCollide;
    }
    //Ô²ºÍ¾ØÐÎ
    public static boolean Check_IsCollide(CA_C c,RectF rectF){
        boolean isNotCollide = false;

        float disL = Math.max(rectF.left-c.mCenterX, 0);    //how far the center lies outside each edge
        float disT = Math.max(rectF.top-c.mCenterY, 0);
        float disR = Math.max(c.mCenterX-rectF.right, 0);
        float disB = Math.max(c.mCenterY-rectF.bottom, 0);

        // The squared distance from the centre to the nearest rectangle point is compared with
        // r^2. A centre 3 left of and 4 above a corner gives 9+16=25, so r=5 counts as a collision
        // and any r<5 does not. A centre inside the rectangle makes every distance 0.
        if((disL+disR)*(disL+disR) + (disT+disB)*(disT+disB) > c.mR*c.mR){
            if(rectF.contains(c.mCenterX,c.mCenterY)){
              isNotCollide = false;
            }else{
              isNotCollide = true;
            }
        }else{
            isNotCollide = false;
        }

        // The flag records non-collision, so the result is its negation.
        return  !isNotCollide;
    }
    //Ô²ºÍÔ²
    public static boolean Check_IsCollide(CA_C c1,CA_C c2){
        boolean isCollide = false;

        float disx = Math.abs(c2.mCenterX - c1.mCenterX);    //1£¬2Ô²ÐÄ¾àÀë
        float disy = Math.abs(c2.mCenterY - c1.mCenterY);
        double disCenter = disx*disx + disy*disy;
        disCenter = Math.sqrt(disCenter);

        // Circles that just touch (distance exactly r1+r2) are not a collision.
        if(disCenter < c1.mR + c2.mR){
            isCollide = true;
        }

        return isCollide;
    }

    //µÃµ½»¡ÐÎµ½µãµÄ¾àÀë
    public static double Get_Distance(CA_C c, float px, float py){
        // Centre distance only; the radius is not subtracted.
        double disCenter = 0.0d;
        float disx = Math.abs(px - c.mCenterX);
        float disy = Math.abs(py - c.mCenterY);
        disCenter = disx*disx + disy*disy;
        disCenter = Math.sqrt(disCenter);

        return disCenter;
    }
    //µÃµ½Ô²Ô²Ö®¼äµÄ¾àÀë
    public static double Get_Distance(CA_C c1,CA_C c2){
        double disCenter = 0.0d;
        float disx = Math.abs(c2.mCenterX - c1.mCenterX);//1£¬2Ô²ÐÄ¾àÀë
        float disy = Math.abs(c2.mCenterY - c1.mCenterY);
        disCenter = disx*disx + disy*disy;
        disCenter = Math.sqrt(disCenter);
        return disCenter;
    }


    //µÃµ½¹¥»÷ÏòÁ¿
    public static float GetDegree(CA_C c1, CA_C c2){
        // At most one of the four cases matches, each adding its offset 0, 90, 180 or 270;
        // identical centres match none and return 0. Example: c1 at (3,0) and c2 at (0,3) fall in
        // the first case, and atan(3/3) gives 45. A zero divisor makes atan see infinity and give
        // 90.
        float degree = 0.0f;
        float disx;
        float disy;
//Éý·½ÏòÅÐ¶Ï
        if(c1.mCenterX >= c2.mCenterX && c1.mCenterY < c2.mCenterY ){
            disx = Math.abs(c1.mCenterX - c2.mCenterX);
            degree = (float)Math.toDegrees(  (float)Math.atan(Math.abs(c1.mCenterY - c2.mCenterY)/disx) );
        }
//ÓÒÉý·½ÏòÅÐ¶Ï
        if(c1.mCenterX < c2.mCenterX && c1.mCenterY <= c2.mCenterY ){
            disx = Math.abs(c1.mCenterX - c2.mCenterX);
            disy = Math.abs(c1.mCenterY - c2.mCenterY);
            degree =  (float)Math.toDegrees(  (float)Math.atan(disx/disy) ) + 90.0f;
        }
//ÓÒ·½ÏòÅÐ¶Ï
        if(c1.mCenterX <= c2.mCenterX && c1.mCenterY > c2.mCenterY ){
            disx = Math.abs(c1.mCenterX - c2.mCenterX);
            degree =  (float)Math.toDegrees(  (float)Math.atan(Math.abs(c1.mCenterY - c2.mCenterY)/disx) ) + 180.0f;
        }
//ÏÂ·½ÏòÅÐ¶Ï
        if(c1.mCenterX > c2.mCenterX && c1.mCenterY >= c2.mCenterY ){
            disx = Math.abs(c1.mCenterX - c2.mCenterX);
            disy =  Math.abs(c1.mCenterY - c2.mCenterY);
            degree = (float)Math.toDegrees(  (float)Math.atan(disx/disy) ) + 270.0f;
        }

        return degree;
    }
    //ºó×øÁ¦·´µ¯µÄÎ»ÒÆ£¨ÌÞµôµÚÒ»Ïî£©
    public static PointF GetReboundPos(float degree, CA_C c1, CA_C c2){
        PointF mPointF = new PointF(0.0f,0.0f);
        float x = 0.0f;
        float y = 0.0f;
        // Every case offsets by exactly disc, so the result lies r1+r2 from c2's centre.
        float disc = c1.mR + c2.mR;

        if(c1.mCenterX >= c2.mCenterX && c1.mCenterY < c2.mCenterY ){
            y = -disc * (float)Math.sin(Math.toRadians(degree));
            x = disc  * (float)Math.cos(Math.toRadians(degree));
        }
//ÓÒÉý·½ÏòÅÐ¶Ï
        if(c1.mCenterX < c2.mCenterX && c1.mCenterY <= c2.mCenterY ){
            y = -disc * (float)Math.cos(Math.toRadians( (degree - 90.0f) ) );
            x = -disc  * (float)Math.sin(Math.toRadians( (degree - 90.0f) ) );
        }
//ÓÒ·½ÏòÅÐ¶Ï
        if(c1.mCenterX <= c2.mCenterX && c1.mCenterY > c2.mCenterY ){
            y = disc * (float)Math.sin(Math.toRadians( (degree - 180.0f) ) );
            x = -disc  * (float)Math.cos(Math.toRadians( (degree - 180.0f) ) );
        }
//ÏÂ·½ÏòÅÐ¶Ï     ³ö´í
        if(c1.mCenterX > c2.mCenterX && c1.mCenterY >= c2.mCenterY ){
            y = disc * (float)Math.cos(Math.toRadians( (degree - 270.0f) ) );
            x = disc  * (float)Math.sin(Math.toRadians( (degree - 270.0f) ) );
        }

        // Continuing the 45-degree example with radii summing to 2, the offset is about
        // (1.41,-1.41), pointing from c2 toward c1.
        mPointF.x =  c2.mCenterX + x;
        mPointF.y =  c2.mCenterY + y;

        return  mPointF;
    }
    //Èí·´µ¯ÊÇ¶Ô·¢×Óµ¯×öµÄ½ÃÕý
    public static PointF GetReboundSpeed(float sx, float sy, CA_C c1, CA_C c2){
        PointF mPointF = new PointF(0.0f,0.0f);

        // Starts from absolute values, then flips signs per quadrant case: the first negates y,
        // the second both, the third x, the fourth neither. Identical centres match no case and
        // keep both values positive.
        mPointF.x = Math.abs(sx);
        mPointF.y = Math.abs(sy);

        if(c1.mCenterX >= c2.mCenterX && c1.mCenterY < c2.mCenterY ){
            mPointF.y = -mPointF.y;
        }
//ÓÒÉý·½ÏòÅÐ¶Ï
        if(c1.mCenterX < c2.mCenterX && c1.mCenterY <= c2.mCenterY ){
            mPointF.x = -mPointF.x;
            mPointF.y = -mPointF.y;
        }
//ÓÒ·½ÏòÅÐ¶Ï
        if(c1.mCenterX <= c2.mCenterX && c1.mCenterY > c2.mCenterY ){
            mPointF.x = -mPointF.x;
        }
//ÏÂ·½ÏòÅÐ¶Ï
        if(c1.mCenterX > c2.mCenterX && c1.mCenterY >= c2.mCenterY ){
        }

        return  mPointF;
    }

}
