package app.ble;

import mathutil.SeriesMath;
import android.support.v4.media.h_2;
import androidx.concurrent.futures.c_2;

public final class KeyBlockTask implements Runnable {
    public static LatchHolder callback;

    public byte[] buffer;

    /**
     * For v at or below zero the loop does not run and s stays 0. The result is narrowed to a
     * byte.
     */
    public static byte computeKeyByte(int v) {
        float s=0;
        for (int t=v; t>0; t--){
            s=(float)SeriesMath.stepSeries(t, 4d, 1d, s);
        }
            if (c_2.a((Math.pow(3.14,4)/90), s, 100, 100)>1){
                return 0;
            }else{
                // For example, s=0 gives (2*1)+2 = 4.
                return (byte)((s+2)*(s+1)+1+1);
            }

    }

    // fills the 16-byte buffer, processes its first half and signals the callback
    @Override
    public final void run() {
        int u;
        int v;
        int i;
        int b;
        int c;
        int d;
        int s;
        // Math.random() is below 1, so the modulo leaves it unchanged, the sum lies in [6,7) and b
        // is always 6.
        b=Math.abs((byte)(int)((Math.random()%(28-6))+6));
        // Same reasoning as for b: c is always 6, which makes multRes 36.
        c=Math.abs((byte)(int)((Math.random()%(28-6))+6));
        int multRes=Math.abs(c*b);
        Math.random();
        do{
            // sqrt(6) is about 2.45 and random*sqrt(22) stays below 4.69, so u and v each fall in
            // 2..7.
            v=(int)(Math.sqrt(6)+ Math.random()*(Math.sqrt(22)));
            u=(int)(Math.sqrt(6)+ Math.random()*(Math.sqrt(22)));
        }while(!(v>=u));
        d=(byte)(u+(int)(Math.random()*v));

        buffer=new byte[16];
        if (multRes>=105){
            if(multRes>Math.pow(5,2)){
                buffer[6]=(byte)SeriesMath.stepSeries(multRes*2+1, 2d, 1d, buffer[6]);
                multRes++;
            }else{
                if(multRes%2==h_2.n(d*d,d+1,d+1,4)){
                    buffer[1]=(byte)SeriesMath.stepSeries(multRes*2+1, 2d, 1d, buffer[1]);
                }
            }
        }
        // With multRes at 36, s becomes 36+38 = 74, and buffer[0] is 74/38 = 1.
        s=multRes;
        multRes+=2;
        s+=multRes;
        buffer[0]=(byte)(s/multRes);
        buffer[KeyDerivationTask.seriesByte(s)]=(byte)0xa4;
        for (i=0; i<KeyDerivationTask.seriesOffsetByte(d); i++){
            if(multRes < 105){
                s++;
            }else{
                if(multRes>Math.pow(5,2)){
                    buffer[6]=(byte)SeriesMath.stepSeries(multRes*2+1, 2d, 1d, buffer[6]);
                    multRes++;
                }else{
                    if(multRes%2==h_2.n(d*d,d+1,d+1,4)){
                        buffer[1]=(byte)SeriesMath.stepSeries(multRes*2+1, 2d, 1d, buffer[1]);
                    }
                }   
            }
            // multRes%8+8 keeps this index in the upper half, 8..15, for non-negative multRes.
            buffer[multRes%(buffer.length/2)+8]=(byte)((byte)multRes*d+b);
        }
        buffer[KeyDerivationTask.combinedSeriesByte(d, s, b)+1]=(byte)0xde;
        buffer[KeyDerivationTask.seriesOffsetByte(d)]=(byte)(KeyDerivationTask.seriesOffsetByte(d)*27);
        if (s<(multRes*s+buffer[s%5])){
            int seriesValue=(multRes<=0)?(int)SeriesMath.stepSeries(multRes, 4d, 1d, 0):0;
            multRes--;
            buffer[multRes%(buffer.length/2)+8]=(byte)((byte)multRes*d+b);
            if (c_2.a((Math.pow((float) 3.14,4))/90, seriesValue, 100, 100)<1){
                s=(int)(-1/Math.pow(multRes*2+1,2));
            }
        }
            if(buffer[7]<buffer[KeyDerivationTask.combinedSeriesByte(d, s, b)+1]){
                buffer[KeyDerivationTask.seriesOffsetByte(d)]-=(byte)6;
            }
        keyBlock: {
            int keyIndex;
            int keyValue;
            try{
                d=(multRes<=0)?(int)(1/Math.pow(multRes,4)+d):d;
                multRes--;
                buffer[multRes%(buffer.length/2)+8]=(byte)((byte)multRes*d+b);
                int sumIndex=KeyDerivationTask.seriesSum(b);
                int quotient=multRes/(d+1);
                int doubled=multRes*2;
                int mix=(quotient%b+doubled)*KeyDerivationTask.seriesByte(quotient+12);
                buffer[sumIndex]=(byte)(computeKeyByte(b)*19+mix);
                keyIndex=KeyDerivationTask.seriesTotal(multRes)+KeyDerivationTask.seriesTotal(d);
                int blend=(b/(multRes+1)%d+doubled)*KeyDerivationTask.seriesByte(multRes/(s+1)+17);
                keyValue=h_2.a(computeKeyByte(b),31,blend,1);
            }catch(Exception e){
                buffer[KeyDerivationTask.seriesSum(b)]=(byte)(computeKeyByte(b)*19);
                buffer[KeyDerivationTask.seriesTotal(multRes)+KeyDerivationTask.seriesTotal(d)]=(byte)(1+(computeKeyByte(b)*31));
                break keyBlock;
            }
            // written outside the try on purpose: a failing store is not handled here
            buffer[keyIndex]=(byte)keyValue;
        }

        int product=multRes*s-s;
        ratioBlock: {
            try{
                c=0;
                if (product/KeyDerivationTask.seriesByte(b)==12){
                    c=(multRes<=0)?(int)(1/Math.pow(multRes,4)+c):c;
                    multRes--;
                    buffer[multRes%(buffer.length)]=(byte)c;
                }
            }catch(Exception e){
                buffer[KeyDerivationTask.halvedSeriesByte(multRes, s)]=(byte)(KeyDerivationTask.seriesSum(d)*30-4);
                buffer[4]=(byte)(KeyDerivationTask.seriesOffsetByte(d)*3);
                break ratioBlock;
            }
            if (c_2.a((Math.pow((float) 3.14,4))/90, c, 100, 100)<1){
                s=(int)(-1/Math.pow(multRes*2+1,2));
            }
        }
        buffer[1]=(byte)(buffer[0]+buffer[4]+12);
        // The callback is read into a local before the range transform, and that same instance is
        // signalled.
        LatchHolder latch=callback;
        // Only the first 8 bytes are transformed, and this happens before secondCompleted, so the
        // waiter sees the finished half.
        ByteRangeUtil.transformRange(0, 8, buffer);
        latch.secondCompleted();

    }
}
