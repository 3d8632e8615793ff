/*
 * Loads the two-level category tree. Each element of the reply's data array becomes an ItemGroup
 * named by its cat_name. That element's list array becomes the group's Category items, and groups
 * keep server order.
 */
package com.mirero.app.pointunion.net;

import com.mirero.app.pointunion.model.entity.Category;
import com.mirero.app.pointunion.model.entity.ItemGroup;
import com.mirero.sdk.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类列表
 */
public class CategoryListRequest extends ApiRequest {

    public CategoryListRequest() {
        super("/category");
    }

    protected CategoryListResponse parseResponse(JSONObject jsonData) {
        CategoryListResponse response = null;
        try {
            response = new CategoryListResponse(jsonData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected HttpResponse createResponse(JSONObject jsonData) {
        return parseResponse(jsonData);
    }

    public class CategoryListResponse extends HttpResponse {

        public final List categories = new ArrayList();

        /**
         * Holds only the most recent group's sub-list; it is replaced for each group that has
         * entries.
         */
        private List subCategories;

        public CategoryListResponse(JSONObject jsonData) throws JSONException {
            super(jsonData);

            // A missing or empty data array leaves categories empty.
            JSONArray itemGroupsJson = jsonData.optJSONArray("data");
            if (itemGroupsJson != null && itemGroupsJson.length() > 0) {
                for (int i = 0; i < itemGroupsJson.length(); i++) {
                    // Unlike most parsers here, this uses the throwing getters: a missing id,
                    // cat_name or list in any group or sub-category aborts with JSONException.
                    // parseResponse then returns null, and groups parsed so far are lost.
                    JSONObject itemGroupJson = itemGroupsJson.getJSONObject(i);
                    ItemGroup itemGroup = new ItemGroup();
                    itemGroup.setCount(itemGroupJson.getInt("id"));
                    itemGroup.setName(itemGroupJson.getString("cat_name"));
                    JSONArray subCategoryJson = itemGroupJson.getJSONArray("list");
                    if (subCategoryJson != null && subCategoryJson.length() > 0) {
                        // Each group gets a new list, so groups share no items; a group whose list
                        // is empty never has setItems called.
                        subCategories = new ArrayList();
                        for (int j = 0; j < subCategoryJson.length(); j++) {
                            JSONObject categoryJson = subCategoryJson.getJSONObject(j);
                            Category category = new Category();
                            category.setCode(categoryJson.getInt("id"));
                            category.setName(categoryJson.getString("cat_name"));
                            subCategories.add(category);
                        }
                        itemGroup.setItems(subCategories);
                    }
                    categories.add(itemGroup);

                }
            }

        }
    }

}
