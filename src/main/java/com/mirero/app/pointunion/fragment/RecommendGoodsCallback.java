/*
 * Builds the recommended-goods list under the goods detail page from a category reply. The goods
 * already shown is dropped first. Up to five of the remaining goods become inflated list cells,
 * each with name, point price, photo and a click listener that opens that goods' detail page.
 * Replies that arrive after the fragment is detached, or while its activity is finishing, are
 * ignored.
 */
package com.mirero.app.pointunion.fragment;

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

class RecommendGoodsCallback implements HttpResponse.ResponseListener {

    /**
     * Holds the entry that matches the current product. As a field it is kept between replies, and
     * it is null until a match is found.
     */
    private Goods selectedGoods;

    final GoodsDetailFragment fragment;

    RecommendGoodsCallback(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || !fragment.isAdded())
            return;

        if (response.code == 0) {
            GoodsCategoryRequest.GoodsCategoryResponse resp = (GoodsCategoryRequest.GoodsCategoryResponse) response;

            // the goods currently shown is not recommended again
            if(!resp.goods.isEmpty())
                for (Goods goods : (List<Goods>) resp.goods) {
                    if (goods.getGoodId().equals(fragment.productId)) {
                        selectedGoods = goods;
                    }
                }

            // List.remove(Object) returns false when selectedGoods is null or absent, so with no
            // match the list stays whole.
            resp.goods.remove(selectedGoods);

            if (!resp.goods.isEmpty()) {

                LinearLayout rootView = (LinearLayout) fragment.recommendContainer
                        .findViewById(R.id.ll_recommend_goods);

                // Old cells are removed first, so a repeated reply does not append to them.
                rootView.removeAllViews();

                int rightSize = fragment.getResources().getDimensionPixelSize(R.dimen.h2);

                int count = 0;
                LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                for (Goods item : (List<Goods>) resp.goods) {
                    // The counter is raised before the check. With seven goods, counts 1 to 5
                    // build cells and the sixth pass stops the loop.
                    if (++count > 5) {
                        break;
                    }

                    View cellView = inflater.inflate(R.layout.list_item_goods, null);

                    String goodId = item.getGoodId();
                    TextView nameView = (TextView) cellView.findViewById(R.id.tv_name);
                    nameView.setText(item.getGoodName());

                    String pointStr = item.getSalePoint();
                    SpannableString span = new SpannableString(
                            fragment.getString(R.string.goods_price_point, pointStr));
                    // Enlarges the first pointStr.length() characters of the formatted text to the
                    // h2 dimension. SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end
                    // take that size too.
                    span.setSpan(new AbsoluteSizeSpan(rightSize), 0, pointStr.length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    TextView priceView = (TextView) cellView.findViewById(R.id.tv_price);
                    priceView.setText(span);

                    ImageView imageView = (ImageView) cellView.findViewById(R.id.iv_photo);
                    ImageLoader.getInstance().displayImage(item.getGoodPic(), imageView, fragment.imageOptions);

                    cellView.setOnClickListener(new RecommendItemClickListener(this, goodId));

                    rootView.addView(cellView);
                }

                // The container is shown only when at least one goods remained; otherwise it keeps
                // its earlier visibility.
                fragment.recommendContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
