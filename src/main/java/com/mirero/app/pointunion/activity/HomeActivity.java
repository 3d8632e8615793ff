/*
 * Runs the main screen. A RadioGroup tab bar picks one of five tabs, and switchTab restyles the
 * title bar, highlights the chosen tab and passes the tab id to the base class's switchFragment,
 * which gets its details from getFragmentClass, getFragmentArgs, getFragmentContainerId and
 * getAnimatedTransaction. The order and member tabs need a login: picking one while logged out
 * opens LoginActivity with request code 9999, and onActivityResult then either shows that tab or
 * falls back to home. Local broadcasts about login state refresh the points badge, and an install
 * broadcast opens the downloaded-package dialog. onStop starts GestureService when the app leaves
 * the foreground with a user logged in, and onResume stops it once logged in.
 */
package com.mirero.app.pointunion.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mirero.app.pointunion.PointUnionApplication;
import com.mirero.app.pointunion.R;
import com.mirero.app.pointunion.common.app.BaseFragmentGroupActivity;
import com.mirero.app.pointunion.fragment.AllGoodsListFragment;
import com.mirero.app.pointunion.fragment.HomeFragment;
import com.mirero.app.pointunion.fragment.MemberCenterFragmentGroup;
import com.mirero.app.pointunion.fragment.OrderListFragmentGroup;
import com.mirero.app.pointunion.fragment.ShoppingCartFragment;
import com.mirero.app.pointunion.model.AppDataManager;
import com.mirero.app.pointunion.net.ApiRequest;
import com.mirero.app.pointunion.net.PointRecordRequest;
import com.mirero.app.pointunion.net.SignRequest;
import com.mirero.app.pointunion.net.SignStatusRequest;
import com.mirero.app.pointunion.service.GestureService;
import com.mirero.app.pointunion.service.VersionUpdateService;
import com.mirero.app.pointunion.utils.CommonUtils;
import com.mirero.app.pointunion.widget.LoadingDialog;
import com.mirero.sdk.net.http.HttpManager;
import com.mirero.sdk.net.http.HttpSubmitTask;

import java.util.List;

/*
 * Main page that hosts the home, all goods, shopping cart, order and member
 * center tabs.
 */
public class HomeActivity extends BaseFragmentGroupActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Window in milliseconds for the double-press exit: a second BACK within 5000 ms of the first
     * finishes the activity.
     */
    private final long EXIT_INTERVAL = 5000L;
    private RadioGroup tabGroup;
    private RadioButton homeTab;
    private RadioButton allGoodsTab;
    private RadioButton orderTab;
    private RadioButton memberTab;
    private RadioButton shoppingCartTab;
    private TextView loginButton;

    private TextView titleView;// TITLE elements
    private ViewGroup searchBar;// search box
    private TextView searchView;
    TextView signInButton;/* sign in button */
    TextView pointView;
    private LocalBroadcastManager mLocalBroadcastManager;// Broadcasts login state changes within the application

    /**
     * Time of the first BACK press of a pending exit; 0 means none is pending, so the next press
     * always opens a new window.
     */
    private long lastBackPressTime;

    /**
     * Tab id last handled by onCheckedChanged, starting at 0; comparing against it makes repeated
     * callbacks for the tab already shown do nothing and keeps the login page from opening twice
     * for the same tab.
     */
    private int selectedTabId;

    private LoginStateReceiver mLoginReceiver;

    private InstallPackageReceiver mInstallReceiver;

    Context context;

    String signedFlag;

    String signedDays;

    String signDialogTitle;

    int signDialogIcon; 

    int defaultTitleColor;

    SpannableString styledText;

    LoadingDialog loadingDialog;

    /**
     * Filter values for the all-goods tab. The category pair is filled from the search page result
     * (request 8888), and all four are read by getFragmentArgs; they stay set until overwritten,
     * so a later switch to that tab reuses them.
     */
    public String categoryId = null;
    public String categoryName = null;
    public String sortName = null;
    public String sortId = null;
    /**
     * Member uid copied just before requestSignIn, which builds its request from this field rather
     * than from a parameter.
     */
    String userId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity itself is kept as context; initViews reads resources through it, so it must
        // be set before initViews runs.
        context = this;
        setContentView(R.layout.activity_home_frame);
        initViews();

        // Receivers are registered on the application-wide LocalBroadcastManager, so only
        // broadcasts sent inside this app through that manager reach them, and onDestroy must
        // unregister them.
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(PointUnionApplication
                .getInstance().getApplicationContext());
        mLoginReceiver = new LoginStateReceiver();
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("com.mirero.app.pointunion.LOGIN");
        loginFilter.addAction("com.mirero.app.pointunion.LOGOUT");
        loginFilter.addAction("com.mirero.app.pointunion.USER_PROFILE_UPDATED");
        mLocalBroadcastManager.registerReceiver(mLoginReceiver, loginFilter);

        mInstallReceiver = new InstallPackageReceiver();
        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction("com.mirero.app.INSTALL_PACKAGES");
        mLocalBroadcastManager.registerReceiver(mInstallReceiver, installFilter);
        /* Check for the latest version */
        Intent startIntent = new Intent(this, VersionUpdateService.class);
        // Starts the version check each time the activity is created; the receiver registered just
        // above listens for the install action.
        startService(startIntent);
    }

    @Override
    protected void onResume() {
        // If the user is logged out while the order or member tab is selected, fall back to the
        // home tab; checking the home button fires onCheckedChanged, which switches the content.
        int checkedId = tabGroup.getCheckedRadioButtonId();
        if (!AppDataManager.getInstance().isLoggedIn()) {
            if (checkedId == R.id.rb_tab_order
                    || checkedId == R.id.rb_tab_member) {
                RadioButton homeButton = (RadioButton) tabGroup
                        .findViewById(R.id.rb_tab_home);
                homeButton.setChecked(true);
            }
        }
        // When logged in, the title-bar login button is blanked and made unclickable, and
        // GestureService, which onStop starts while the app is in the background, is stopped.
        if (AppDataManager.getInstance().isLoggedIn()) {
            loginButton.setText("");
            loginButton.setClickable(false);
            stopService(new Intent(this, GestureService.class));
        } else {
            loginButton.setText("登录");
            loginButton.setClickable(true);
        }
        // The sign-in label is refreshed on every resume, so it follows login state changes made
        // on other screens.
        refreshSignInStatus();
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // GestureService starts only when the whole app, not just this activity, has left the
        // foreground and a user is logged in; onStop also runs when another screen of the app
        // covers this one, and isAppInForeground filters that case out.
        if (!isAppInForeground()) {
            if (AppDataManager.getInstance().isLoggedIn()) {
                startService(new Intent(this, GestureService.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoginReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mLoginReceiver);
        }

        if (mInstallReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mInstallReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 9999 comes from every login launch in this class. On success, the order, member
        // or cart tab that triggered the login is shown, and any other tab, such as home, only
        // reloads the points badge. On failure or cancel, the home tab is checked instead.
        if (9999 == requestCode) {
            if (resultCode == Activity.RESULT_OK) { /* logged in successfully on the login page */
                final int checkedId = tabGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_tab_order
                        || checkedId == R.id.rb_tab_member
                        || checkedId == R.id.rb_tab_shoppingcart) {
                    switchTab(checkedId);
                } else {
                    refreshUserPoint();
                    pointView.setVisibility(View.VISIBLE);
                }
            } else {
                // Failed, jump to the home page
                RadioButton homeButton = (RadioButton) tabGroup
                        .findViewById(R.id.rb_tab_home);
                homeButton.setChecked(true);

            }
        } else if (8888 == requestCode) {
            // Request 8888 is the search page; its result carries the category id and name used as
            // filters when the all-goods tab is rebuilt, and data is read only when the result is
            // RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                categoryId = data.getExtras().getString("categoryId");
                categoryName = data.getExtras().getString("categoryName");
                switchTab(R.id.rb_tab_all_goods);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initViews() {/* Initialize the title bar and tab views */
        defaultTitleColor = context.getResources().getColor(R.color.c8_n);
        findViewById(R.id.title_bar_left).setVisibility(View.INVISIBLE);
        titleView = (TextView) findViewById(R.id.title_bar_title);
        searchBar = (ViewGroup) findViewById(R.id.search_bar);
        tabGroup = (RadioGroup) findViewById(R.id.rg_tab_bar);
        searchView = (TextView) findViewById(R.id.tv_search);
        signInButton = (TextView) findViewById(R.id.btn_signin);
        loginButton = (TextView) findViewById(R.id.home_titlebar_login);
        loginButton.setOnClickListener(this);
        pointView = (TextView) findViewById(R.id.tv_user_point);

        homeTab = (RadioButton) tabGroup.findViewById(R.id.rb_tab_home);
        allGoodsTab = (RadioButton) tabGroup
                .findViewById(R.id.rb_tab_all_goods);
        orderTab = (RadioButton) tabGroup.findViewById(R.id.rb_tab_order);
        memberTab = (RadioButton) tabGroup.findViewById(R.id.rb_tab_member);
        shoppingCartTab = ((RadioButton) tabGroup
                .findViewById(R.id.rb_tab_shoppingcart));
        // Listeners are attached only after every tab field is set, because onCheckedChanged can
        // reach switchTab, which uses all five tab buttons.
        tabGroup.setOnCheckedChangeListener(this);
        searchView.setOnClickListener(this);
        signInButton.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A logged-out choice of order or member opens the login page instead of switching, and
        // the tab stays checked so onActivityResult can show it on success. Comparing with
        // getCheckedRadioButtonId() skips callbacks for a button that is no longer checked, and
        // checkedId > 0 excludes the -1 that RadioGroup reports when the selection is cleared.
        if (!AppDataManager.getInstance().isLoggedIn()
                && group.getCheckedRadioButtonId() == checkedId
                && (checkedId == R.id.rb_tab_order
                        || checkedId == R.id.rb_tab_member)) {
            if (selectedTabId != checkedId) {
                selectedTabId = checkedId;
                startActivityForResult(LoginActivity
                        .getLoginIntent(getApplicationContext()), 9999);
            }
        } else if (group.getCheckedRadioButtonId() == checkedId
                && checkedId > 0 && selectedTabId != checkedId) {
            selectedTabId = checkedId;
            switchTab(checkedId);
        }
    }

    @Override
    public void onClick(View v/*
                               * Handles clicks on the sign in, search and
                               * login buttons
                               */) {
        switch (v.getId()) {

        case R.id.btn_signin:
            if (AppDataManager.getInstance().isLoggedIn()) {
                // The uid is stored first because requestSignIn reads userId.
                userId = AppDataManager.getInstance().getMember().uid;
                requestSignIn();
            } else {
                startActivityForResult(LoginActivity
                        .getLoginIntent(getApplicationContext()), 9999);
            }
            break;
        case R.id.tv_search:
            // The search result comes back to onActivityResult under request 8888.
            Intent intent = new Intent(context, searchKeywordActivity.class);
            startActivityForResult(intent, 8888);
            break;
        case R.id.home_titlebar_login:
            startActivityForResult(
                    LoginActivity.getLoginIntent(getApplicationContext()), 9999);
            break;
        default:
            break;
        }
    }

    /**
     * Every tab is reset to grey so that switchTab can then paint only the chosen one gold.
     */
    private void resetTabColors() {
        homeTab.setTextColor(getResources().getColor(R.color.grey));
        allGoodsTab.setTextColor(getResources().getColor(R.color.grey));
        orderTab.setTextColor(getResources().getColor(R.color.grey));
        memberTab.setTextColor(getResources().getColor(R.color.grey));
        shoppingCartTab.setTextColor(getResources().getColor(R.color.grey));
    }

    public void switchTab(int tabId/*
                                    * The id using RadioButton, does not require
                                    * positional
                                    */) {
        /* Reset the text color of all tabs */
        resetTabColors();
        // Home shows the dedicated home title bar with logo, search box and points badge, the
        // badge only when logged in; each other tab shows the plain title bar with its name and no
        // drawable. Ids not in this switch throw IllegalArgumentException before any fragment
        // changes. setChecked(true) keeps the radio state in line when switchTab is called
        // directly, as from onNewIntent.
        switch (tabId) {
        case R.id.rb_tab_home:
            findViewById(R.id.home_title_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            homeTab.setTextColor(getResources().getColor(R.color.gold));
            homeTab.setChecked(true);
            titleView.setText(R.string.home_tab_home);
            titleView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.home_bar_logo, 0, 0, 0);
            if (AppDataManager.getInstance().isLoggedIn()) {
                refreshUserPoint();
                pointView.setVisibility(View.VISIBLE);
            } else {
                pointView.setVisibility(View.GONE);
            }
            searchBar.setVisibility(View.VISIBLE);
            break;
        case R.id.rb_tab_all_goods:
            findViewById(R.id.home_title_bar).setVisibility(View.GONE);
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            allGoodsTab.setTextColor(getResources().getColor(R.color.gold));
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            titleView.setText(R.string.home_tab_all_goods);
            allGoodsTab.setChecked(true);
            pointView.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            break;
        case R.id.rb_tab_shoppingcart:
            findViewById(R.id.home_title_bar).setVisibility(View.GONE);
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            shoppingCartTab.setTextColor(getResources()
                    .getColor(R.color.gold));
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            titleView.setText(R.string.home_tab_shoppingcart);
            shoppingCartTab.setChecked(true);
            pointView.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            break;
        case R.id.rb_tab_order:
            findViewById(R.id.home_title_bar).setVisibility(View.GONE);
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            orderTab.setTextColor(getResources().getColor(R.color.gold));
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            titleView.setText(R.string.home_tab_order);
            orderTab.setChecked(true);
            pointView.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            break;
        case R.id.rb_tab_member:
            findViewById(R.id.home_title_bar).setVisibility(View.GONE);
            findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
            memberTab.setTextColor(getResources().getColor(R.color.gold));
            titleView.setText(R.string.home_tab_member);
            memberTab.setChecked(true);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            pointView.setVisibility(View.GONE);
            searchBar.setVisibility(View.GONE);
            break;
        default:
            throw new IllegalArgumentException();
        }
        // The content changes last, after the title bar matches the new tab; the base class
        // resolves the fragment through the getters below.
        switchFragment(tabId);
    }

    @Override
    protected FragmentTransaction getAnimatedTransaction(
            int oldFragmentId, int newFragmentId) {
        // Direction comes from comparing resource ids, not tab positions: a higher old id uses the
        // push-left pair, a lower one the push-right pair, and equal ids get no animation.
        FragmentTransaction f = fragmentManager.beginTransaction();
        if (oldFragmentId > newFragmentId) {
            f.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
        } else if (oldFragmentId < newFragmentId) {
            f.setCustomAnimations(R.anim.push_right_in, R.anim.push_right_out);
        }
        return f;
    }

    @Override
    protected Class getFragmentClass(int tabId) {
        Class fragmentCla;
        switch (tabId) {

        case R.id.rb_tab_home:
            fragmentCla = HomeFragment.class;
            break;
        case R.id.rb_tab_all_goods:
            fragmentCla = AllGoodsListFragment.class;
            break;
        case R.id.rb_tab_shoppingcart:
            fragmentCla = ShoppingCartFragment.class;
            break;
        case R.id.rb_tab_order:
            fragmentCla = OrderListFragmentGroup.class;
            break;
        case R.id.rb_tab_member:
            fragmentCla = MemberCenterFragmentGroup.class;
            break;
        default:
            throw new IllegalArgumentException();
        }
        return fragmentCla;
    }

    @Override
    protected Bundle getFragmentArgs(int tabId) {
        // Only the all-goods tab gets arguments, built from the four filter fields; every other
        // tab, the shopping cart included, gets null.
        Bundle bundle = null;
        switch (tabId) {
        case R.id.rb_tab_home:
            break;
        case R.id.rb_tab_all_goods:
            bundle = new Bundle();
            bundle.putString("categoryId", categoryId);
            bundle.putString("categoryName", categoryName);
            bundle.putString("sortId", sortId);
            bundle.putString("sortName", sortName);
            break;
        case R.id.rb_tab_order:
            break;
        case R.id.rb_tab_member:
            break;
        default:
            break;
        }
        return bundle;
    }

    @Override
    protected int getFragmentContainerId(int tabId) {
        // All tabs share one container, so each switch replaces the content in the same place.
        return R.id.fragment_stub;
    }

    @Override
    protected void loadData() {
        // Rebuilds the content for whichever tab is checked; if no button is checked the id is -1,
        // and switchTab throws.
        switchTab(tabGroup.getCheckedRadioButtonId());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // exit=true finishes this activity; with CLEAR_TOP from getExitIntent, any activities
        // above it are cleared first.
        if (intent.getBooleanExtra("exit", false)) {
            finish();
        }
        // tabIndex holds a tab RadioButton id, not a position. When it is absent it defaults to
        // the home id, so an intent without it returns to home, and an explicit 0 leaves the
        // current tab.
        if (intent.getIntExtra("tabIndex", R.id.rb_tab_home) != 0) {
            switchTab(intent.getIntExtra("tabIndex", R.id.rb_tab_home));
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event/*
                                                       * Within of 5 seconds
                                                       * press twice the BACK
                                                       * button to exit.
                                                       */) {
        boolean result;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Example: a first BACK at time T with lastBackPressTime 0 gives a difference over
            // 5000, so T is stored and a toast is shown; a second BACK at T+3000 gives 3000, not
            // over 5000, so the activity finishes. A press at T+6000 would open a new window
            // instead.
            if (System.currentTimeMillis() - lastBackPressTime > EXIT_INTERVAL) {
                lastBackPressTime = System.currentTimeMillis();
                CommonUtils.showToast(R.string.application_exist);
            } else {
                lastBackPressTime = 0;
                finish();
            }
            result = true;
            break;
        default:
            // Any other key cancels a pending exit, so BACK then needs two presses again.
            lastBackPressTime = 0;
            result = super.onKeyUp(keyCode, event);
            break;
        }
        return result;
    }

    /**
     * Receiver for the three login actions registered in onCreate; each action triggers the same
     * refresh, which hides the badge when logged out or off the home tab.
     */
    class LoginStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context,
                Intent intent/*
                              * On login, logout or user profile update,
                              * refresh the user's points
                              */) {
            // Broadcasts that arrive while the activity is finishing are ignored.
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.pointunion.LOGIN".equals(action)) {
                    refreshUserPoint();
                } else if ("com.mirero.app.pointunion.LOGOUT".equals(action)) {
                    refreshUserPoint();
                } else if ("com.mirero.app.pointunion.USER_PROFILE_UPDATED"
                        .equals(action)) {
                    refreshUserPoint();
                }
            }
        }
    }

    private void refreshUserPoint() {
        // Points are fetched only when logged in with the home tab checked, the only place the
        // badge appears; in every other case the badge is hidden.
        if (AppDataManager.getInstance().isLoggedIn()
                && tabGroup.getCheckedRadioButtonId() == R.id.rb_tab_home) {
            PointRecordRequest request = new PointRecordRequest(
                    AppDataManager.getInstance().getMember().uid);
            // HomePointCallback is given this activity to handle the response, and HttpManager
            // then sends the request.
            new HttpSubmitTask(request, new HomePointCallback(
                    HomeActivity.this));
            HttpManager.sendModelRequest(request);
        } else {
            pointView.setVisibility(View.GONE);
        }
    }

    /**
     * CLEAR_TOP returns to an existing HomeActivity by clearing the activities above it in the
     * task.
     */
    public static final Intent getHomeIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * With exit set to true, onNewIntent finishes the activity after the screens above it have
     * been cleared.
     */
    public static final Intent getExitIntent(Context context, boolean exit) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("exit", exit);
        return intent;
    }

    /**
     * tabIndex must be a tab RadioButton id such as R.id.rb_tab_order, because onNewIntent passes
     * it straight to switchTab, which throws on other values.
     */
    public static final Intent getTabIntent(Context context, int tabIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tabIndex", tabIndex);
        return intent;
    }

    private void requestSignIn(/*
                                * Send a request to sign in, triggered by the
                                * sign in button click
                                */) {
        // Uses userId, set by the sign-in click just before this call; HomeSignStatusCallback
        // handles the reply.
        SignRequest signRequest = new SignRequest(userId);
        new HttpSubmitTask(signRequest, new HomeSignStatusCallback(this));
        HttpManager.sendModelRequest(signRequest);
    }

    // Lets the sign-in callbacks send the sign in information request.
    static void sendSignInfoRequest(HomeActivity activity, ApiRequest request) {
        // Static and package-visible so that the sign-in callbacks can reach the private
        // sendRequest, whose replies go to HomeSignInfoCallback.
        activity.sendRequest(request);
    }

    private void sendRequest(ApiRequest request/*
                                                * For the request sign in
                                                * information
                                                */) {
        new HttpSubmitTask(request, new HomeSignInfoCallback(this));
        HttpManager.sendModelRequest(request);
    }

    private void refreshSignInStatus(/*
                                      * According to the user's sign state,
                                      * display the corresponding sign in button
                                      * title
                                      */) {
        // When logged in, the label is set by HomeSignButtonCallback once the status reply
        // arrives; when logged out, the default sign-in label is set at once.
        if (AppDataManager.getInstance().isLoggedIn()) {
            SignStatusRequest request = new SignStatusRequest(
                    AppDataManager.getInstance().getMember().uid);
            new HttpSubmitTask(request, new HomeSignButtonCallback(this));
            HttpManager.sendModelRequest(request);
        } else {
            signInButton.setText(R.string.home_signin);
        }
    }

    Handler handler = new HomeSignHandler(this);

    class InstallPackageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context,
                Intent intent/*
                              * Received after the application has been
                              * successfully downloaded install instructions.
                              */) {
            // Reads the downloaded package path, URL, change log, version code (0 if absent) and
            // compatibility flag (false if absent), then opens the dialog activity with them.
            if (!isFinishing()) {
                String action = intent.getAction();
                if ("com.mirero.app.INSTALL_PACKAGES".equals(action)) {
                    String filePath = intent
                            .getStringExtra("apk_file_uri");
                    String fileUri = intent
                            .getStringExtra("apk_file_url");
                    String changeLog = intent
                            .getStringExtra("apk_file_changelog");
                    int serverVersionCode = intent.getIntExtra(
                            "apk_file_version", 0);
                    boolean isCompatible = intent.getBooleanExtra(
                            "apk_file_iscompatible", false);
                    HomeActivity.this.context.startActivity(ApkDownloadedDialogActivity
                            .createIntent(HomeActivity.this.context, filePath,
                                    fileUri, changeLog, isCompatible,
                                    serverVersionCode));
                }
            }
        }
    }

    /**
     * Whether the app's process is running in the foreground
     * 
     * @return true if the app's process has foreground importance
     */
    public boolean isAppInForeground() {
        ActivityManager mActivityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The app's main process is named after its package, so only that process is checked.
        String currentActivityName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager
                .getRunningAppProcesses();
        // A null process list counts as background, so onStop then starts GestureService if a user
        // is logged in.
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(currentActivityName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
