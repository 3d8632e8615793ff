/*
 * Money and size helpers: cent strings to yuan text, two-decimal price strings with optional
 * trimming, and dp to pixel conversion.
 */
package com.mirero.app.pointunion.utils;

import android.content.Context;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtils {
    
    /**
     * 金额分转成元
     */
    public static String centsToYuan(String centsString) {
        String yuanString = "";
        // Only an optional minus followed by digits passes; an empty string or a decimal point
        // goes to the throw.
        if(centsString.matches("\\-?[0-9]+")){
            Long cents = Long.valueOf(centsString);
            BigDecimal cent = BigDecimal.valueOf(cents.longValue());
            BigDecimal divisor = new BigDecimal(100);
            
            // Division by 100 always terminates, so divide needs no scale: "12345" gives "123.45"
            // and "250" gives "2.5".
            BigDecimal yuan = cent.divide(divisor);
            yuanString = yuan.toString();
        }else{
            // a checked exception, thrown without being declared
            throw MoneyUtils.<RuntimeException>sneakyThrow(new Exception("金额格式有误"));
        }
        return yuanString;
    }
    

    public static String formatPrice(double price) {   
        DecimalFormat nf = new DecimalFormat();   
        nf.applyPattern("##0.00");   
        return nf.format(price);   
    }
    public static String formatPriceWithoutZeros(double price) {   
        String p = formatPrice(price);
        if (p.endsWith(".00")) {
            p = p.substring(0, p.indexOf("."));
        }
        return p;
    }   

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: 11 dp at density 1.5 is 16.5, which
        // gives 17.
        int px = (int) (dp * scale + 0.5f);
        return px;
    }

    /**
     * T is inferred as RuntimeException at the call, so no throws clause is required, and the
     * erased cast rethrows the original object.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
