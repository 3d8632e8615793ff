/*
 * Shows the points-detail layout and nothing else; no data is loaded here and no listeners are
 * attached.
 */
package com.mirero.app.pointunion.activity;

import android.os.Bundle;

import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseActivity;

/*
 * 积分流水
 */
public class CenterScoreDetailActivity extends BaseActivity
{
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
    }
}
