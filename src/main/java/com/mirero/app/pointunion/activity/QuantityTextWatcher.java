/*
 * Keeps the order screen's quantity and point total in step with the quantity field. After each
 * edit it parses the text, stores goodsCount and goodsNum, makes the minus button unclickable at
 * 1, and shows the new total. The plus and minus listeners only change the text and rely on this
 * watcher for everything else.
 */
package com.mirero.app.pointunion.activity;

import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.utils.DecimalCalc;
import com.mirero.app.pointunion.utils.MoneyUtils;

class QuantityTextWatcher implements TextWatcher {

    final OrderCreateAndPayActivity activity;

    QuantityTextWatcher(OrderCreateAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Starts at 1 so the rest of the method still runs when parsing fails.
        int num = 1;
        try {
            // Empty, non-numeric or non-positive text is reset to "1". That setText runs this
            // watcher again, while this pass goes on with num 1.
            int parsed = Integer.valueOf(s.toString());
            if (parsed < 1) {
                throw new NumberFormatException();
            }
            num = parsed;
        } catch (NumberFormatException e) {
            Toast.makeText(activity.context, "请输入一个正整数", Toast.LENGTH_SHORT).show();
            activity.goodsNumEdit.setText("1");
        }

        // The typed quantity is the one ordered.
        activity.goodsCount = num;
        activity.goodsNum = String.valueOf(num);
        if (num == 1) {
            activity.goodsNumMinusView.setClickable(false);

        }
        // Total is the quantity times salePoint, computed with DecimalCalc.multiply2 and then
        // formatted; for example, 3 items at salePoint 120 multiply to 360. salePoint must parse
        // as a double.
        activity.totalPoints = MoneyUtils.formatPriceWithoutZeros(DecimalCalc.multiply2(Double.valueOf(num), Double.valueOf(activity.salePoint)));
        SpannableString spannableString = new SpannableString(activity.context.getString(R.string.goods_price_point, activity.totalPoints));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(activity.goodsImageSize);
        // Only the first totalPoints.length() characters get the goodsImageSize span, so the
        // string resource must start with the formatted total.
        spannableString.setSpan(absoluteSizeSpan, 0, activity.totalPoints.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        activity.payPointText.setText(spannableString);
    }

}
