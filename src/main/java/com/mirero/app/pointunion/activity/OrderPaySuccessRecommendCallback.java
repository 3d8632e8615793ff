/*
 * Builds up to two recommendation rows on the payment-success screen from a goods category reply.
 * Any item whose id equals success.goodId is found and removed from the reply's list first. The
 * next two items each become an inflated row with name, sized price, image and a click listener
 * opening their detail page. The recommendation area is shown only if something remains; a
 * non-zero reply code leaves the screen untouched.
 */
package com.mirero.app.pointunion.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.dao.Goods;
import com.mirero.app.pointunion.net.GoodsCategoryRequest;
import com.mirero.sdk.imageloader.ImageLoader;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.List;

class OrderPaySuccessRecommendCallback implements HttpResponse.ResponseListener {

    final OrderPaySuccess success;
    
    /**
     * Holds the matched item; it is assigned only on a match and persists across calls.
     */
    private Goods goods;

    OrderPaySuccessRecommendCallback(OrderPaySuccess fail) {
        this.success = fail;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (response.code == 0) {
            GoodsCategoryRequest.GoodsCategoryResponse resp = (GoodsCategoryRequest.GoodsCategoryResponse) response;
            if (!resp.goods.isEmpty()) {
                List<Goods> goodsList = (List<Goods>) resp.goods;
                // The loop runs to the end, so the last item with a matching id is the one kept;
                // remove then deletes the first list element equal to it.
                for (Goods item : goodsList) {
                    if(item.getGoodId().equals(success.goodId)) {
                        goods = item;
                    }
                }
            }
            // drop the goods just paid for from the recommendations
            resp.goods.remove(goods);
            if (!resp.goods.isEmpty()) {
                LinearLayout specialContainer = (LinearLayout) success.recommendContainer
                        .findViewById(R.id.ll_recommend_goods);
                // Emptied first so a second reply does not stack extra rows under the old ones.
                specialContainer.removeAllViews();

                int textSize = success.getResources().getDimensionPixelSize(
                        R.dimen.h2);
                LayoutInflater inflater = LayoutInflater.from(success);
                int c = 0;
                for (Goods item : (List<Goods>) resp.goods) {
                    // Limits the screen to two rows: with five items remaining, c reaches 3 on the
                    // third item and the loop exits.
                    ++c;
                    if (c > 2) {
                        break;
                    }

                    View view = inflater.inflate(R.layout.list_item_goods, null);
                    String goodId = item.getGoodId();

                    TextView title = (TextView) view.findViewById(R.id.tv_name);
                    title.setText(item.getGoodName());
                    String price = item.getSalePoint();
                    SpannableString pointSpan = new SpannableString(
                            success.getString(R.string.goods_price_point, price));
                    // The size span covers characters 0 to price.length(), which is the price only
                    // if goods_price_point places it at the start. A price of "1200" spans 0 to 4.
                    pointSpan.setSpan(new AbsoluteSizeSpan(textSize), 0,
                            price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    TextView pointTxt = (TextView) view
                            .findViewById(R.id.tv_price);
                    pointTxt.setText(pointSpan);

                    ImageView photo = (ImageView) view
                            .findViewById(R.id.iv_photo);
                    ImageLoader.getInstance().displayImage(item.getGoodPic(), photo,
                            success.imageOptions);

                    // The listener receives this row's goods id, fixed when the row is built.
                    view.setOnClickListener(new OrderPaySuccessRecommendItemClick(
                            this, goodId));

                    specialContainer.addView(view);
                }

                success.recommendContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
