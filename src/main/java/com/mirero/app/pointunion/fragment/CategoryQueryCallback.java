/*
 * Turns a successful category response into the lists the category popup reads. filterList gets a
 * catch-all first row and then one row per group. For each group, a list of its categories goes
 * into cachedItems in the same order, so group row i matches cachedItems index i-1. Failed
 * responses change nothing.
 */
package com.mirero.app.pointunion.fragment;

import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.model.entity.ItemGroup;
import com.mirero.app.pointunion.net.CategoryListRequest;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

class CategoryQueryCallback
    implements HttpResponse.ResponseListener
{

    final BaseGoodsListFragment fragment;

    CategoryQueryCallback(BaseGoodsListFragment basegoodslistfragment)
    {
        super();
        fragment = basegoodslistfragment;
    }

    @Override
    public void onResponse(HttpResponse httpresponse)
    {
        if (httpresponse.resultCode == 0)
        {
            CategoryListRequest.CategoryListResponse response = (CategoryListRequest.CategoryListResponse)httpresponse;
            if (response != null)
            {
                List groups = response.categories;
                fragment.filterList = new ArrayList();
                fragment.filterMap = new LinkedHashMap();
                // The catch-all row has a null key; CategoryItemClickListener handles row 0
                // without reading it.
                fragment.filterMap.put(null, "\u5168\u90E8\u5546\u54C1");
                fragment.filterList.add(fragment.filterMap);
                for (int i = 0; i < groups.size(); i++)
                {
                    String groupName = ((ItemGroup)groups.get(i)).getName();
                    // The group's count, as a string, is its key; CategoryChildItemClickListener
                    // parses it as the category when the group's first category row is tapped.
                    String groupKey = String.valueOf(((ItemGroup)groups.get(i)).getCount());
                    fragment.filterMap = new LinkedHashMap();
                    fragment.filterMap.put(groupKey, groupName);
                    fragment.filterList.add(fragment.filterMap);
                    fragment.sortList = new ArrayList();
                    fragment.sortMap = new LinkedHashMap();
                    // Each category list starts with a row keyed by the group, then has one row
                    // per category keyed by its code. Example: a group with key "7" and two
                    // categories gives three rows.
                    fragment.sortMap.put(groupKey, "\u5168\u90E8");
                    fragment.sortList.add(fragment.sortMap);
                    List list = ((ItemGroup)groups.get(i)).getItems();
                    for (int j = 0; j < list.size(); j++)
                    {
                        String categoryName = ((Category)list.get(j)).getName();
                        String categoryCode = String.valueOf(((Category)list.get(j)).getCode());
                        fragment.sortMap = new LinkedHashMap();
                        fragment.sortMap.put(categoryCode, categoryName);
                        fragment.sortList.add(fragment.sortMap);
                    }

                    // Each group gets a newly created sortList, so the lists in cachedItems do not
                    // share entries.
                    fragment.cachedItems.add(fragment.sortList);
                }
            }
        }
    }
}
