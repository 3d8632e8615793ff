package com.mirero.app.pointunion.activity;

import com.mirero.uicomp.activity.browser.WandaBrowser;

/**
 * The browser fragment hosted by AppLotteryActivity for the lottery page. Everything it needs
 * (cookies, scheme override, title updates, back handling) comes from WandaBrowser.
 */
public class LotteryBrowser extends WandaBrowser {
}
