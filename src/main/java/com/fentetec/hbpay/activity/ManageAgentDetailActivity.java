/*
 * Shows one sub-agent's account and fee settings and lets the logged-in agent submit changes to
 * them. onCreate binds the views and reads the agent and parent numbers from the intent. It then
 * sends two encrypted requests: one asks whether a change is already under review, the other loads
 * the detail record and fills the form. While filling, it records for each fee row whether the row
 * exists and which server id and event number it carries. Province, city, head-bank and branch
 * pickers fetch their lists on demand and update the shared bank fields. The upload button
 * rebuilds a request from those flags, the inputs and two static maps, sends it to a fee check,
 * and then, after an optional negative-profit choice, posts it to the save endpoint.
 */
package com.fentetec.hbpay.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentetec.hbpay.BaseActivity;
import com.fentetec.hbpay.BaseApplication;
import com.fentetec.hbpay.R;
import com.fentetec.hbpay.adapter.BankAdapter;
import com.fentetec.hbpay.adapter.BranchSelectAdapter;
import com.fentetec.hbpay.adapter.CityAdapter;
import com.fentetec.hbpay.adapter.ProVinceAdapter;
import com.fentetec.hbpay.config.AppLog;
import com.fentetec.hbpay.config.URLManager;
import com.fentetec.hbpay.entity.AgentManageDetailBean;
import com.fentetec.hbpay.entity.BankResponseDTO;
import com.fentetec.hbpay.entity.BaseRequestBean;
import com.fentetec.hbpay.entity.BranchResponseDTO;
import com.fentetec.hbpay.entity.CityRequestDTO;
import com.fentetec.hbpay.entity.CityResponseDTO;
import com.fentetec.hbpay.entity.ManageAgentDetailUploadBean;
import com.fentetec.hbpay.entity.ManageAgentMinusBean;
import com.fentetec.hbpay.entity.NewAgentUpdateData;
import com.fentetec.hbpay.entity.ProvinceResponseDTO;
import com.fentetec.hbpay.entity.UploadRequestDTO;
import com.fentetec.hbpay.utils.ColorDialog;
import com.fentetec.hbpay.utils.Des3Util;
import com.fentetec.hbpay.utils.ErrorDialogUtil;
import com.fentetec.hbpay.utils.FastJsonUtils;
import com.fentetec.hbpay.utils.JsonUtil;
import com.fentetec.hbpay.utils.MarqueTextView;
import com.fentetec.hbpay.utils.ReboundScrollView;
import com.fentetec.hbpay.utils.ToastUtil;
import com.fentetec.hbpay.utils.XutilsHttp;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity and overrides its requestData and processBusinessWork pair for the three
 * picker lists. mContext, TAG and getTipDialog are not declared in this class, so they come from
 * the base class. getTipDialog is shown before each network call and dismissed in every callback
 * path that reaches the dismiss line.
 */
public class ManageAgentDetailActivity extends BaseActivity {
    /**
     * All view fields are filled by ButterKnife.bind in onCreate and stay null until then, so no
     * code that touches them may run before binding.
     */
    @BindView(R.id.top_back_btn)
    LinearLayout topBackBtn;
    @BindView(R.id.top_back_tv)
    ImageView topBackTv;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_right_tv)
    TextView topRightTv;
    @BindView(R.id.fast_scrllview)
    ReboundScrollView fastScrllview;
    @BindView(R.id.in_time)
    TextView inTime;
    @BindView(R.id.business_person_name)
    TextView businessPersonName;
    @BindView(R.id.business_id_card)
    TextView businessIdCard;
    @BindView(R.id.business_phone)
    EditText businessPhone;
    @BindView(R.id.card_name)
    TextView cardName;
    @BindView(R.id.card_number)
    EditText cardNumber;
    /**
     * Every POS fee row has the same four inputs. On submit, the ...Jjk text is sent as
     * T1DebitCardFee, ...JjkTop as T1DebitCardFixed, ...Djk as T1CreditCardFee and ...Profit as
     * ProfitRatio, each trimmed and otherwise unchanged.
     */
    @BindView(R.id.normal_move_djk)
    EditText normalMoveDjk;
    @BindView(R.id.normal_move_jjk)
    EditText normalMoveJjk;
    @BindView(R.id.normal_move_jjk_top)
    EditText normalMoveJjkTop;
    @BindView(R.id.tv_normal_remove)
    TextView tvNormalRemove;
    @BindView(R.id.normal_ll_move)
    LinearLayout normalLlMove;
    @BindView(R.id.normal_move_profit)
    EditText normalMoveProfit;
    @BindView(R.id.province)
    RelativeLayout province;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.city)
    RelativeLayout city;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.bank_select)
    RelativeLayout bankSelect;
    @BindView(R.id.tv_head_bank)
    TextView tvHeadBank;
    @BindView(R.id.branch_select)
    RelativeLayout branchSelect;
    @BindView(R.id.tv_branch_bank)
    MarqueTextView tvBranchBank;
    @BindView(R.id.tv_normal_no)
    TextView tvNormalNo;
    @BindView(R.id.normal_ll_no)
    LinearLayout normalLlNo;
    @BindView(R.id.normal_no_djk)
    EditText normalNoDjk;
    @BindView(R.id.normal_no_jjk)
    EditText normalNoJjk;
    @BindView(R.id.normal_no_jjk_top)
    EditText normalNoJjkTop;
    @BindView(R.id.normal_no_profit)
    EditText normalNoProfit;
    @BindView(R.id.tv_normal_pos1)
    TextView tvNormalPos1;
    @BindView(R.id.normal_order1_djk)
    EditText normalOrder1Djk;
    @BindView(R.id.normal_order1_jjk)
    EditText normalOrder1Jjk;
    @BindView(R.id.normal_order1_jjk_top)
    EditText normalOrder1JjkTop;
    @BindView(R.id.normal_ll_one)
    LinearLayout normalLlOne;
    @BindView(R.id.tv_normal_pos2)
    TextView tvNormalPos2;
    @BindView(R.id.normal_ll_two)
    LinearLayout normalLlTwo;
    @BindView(R.id.normal_order1_profit)
    EditText normalOrder1Profit;
    @BindView(R.id.normal_order2_djk)
    EditText normalOrder2Djk;
    @BindView(R.id.normal_order2_jjk)
    EditText normalOrder2Jjk;
    @BindView(R.id.normal_order2_jjk_top)
    EditText normalOrder2JjkTop;
    @BindView(R.id.normal_order2_profit)
    EditText normalOrder2Profit;
    @BindView(R.id.tv_normal_sign)
    TextView tvNormalSign;
    @BindView(R.id.normal_ll_sign)
    LinearLayout normalLlSign;
    @BindView(R.id.normal_sign_djk)
    EditText normalSignDjk;
    @BindView(R.id.normal_sign_jjk)
    EditText normalSignJjk;
    @BindView(R.id.normal_sign_jjk_top)
    EditText normalSignJjkTop;
    @BindView(R.id.normal_sign_profit)
    EditText normalSignProfit;
    @BindView(R.id.tv_normal_rebound)
    TextView tvNormalRebound;
    @BindView(R.id.normal_ll_rebound)
    LinearLayout normalLlRebound;
    @BindView(R.id.normal_rebound_djk)
    EditText normalReboundDjk;
    @BindView(R.id.normal_rebound_jjk)
    EditText normalReboundJjk;
    @BindView(R.id.normal_rebound_jjk_top)
    EditText normalReboundJjkTop;
    @BindView(R.id.normal_rebound_profit)
    EditText normalReboundProfit;
    @BindView(R.id.tv_normal_self)
    TextView tvNormalSelf;
    @BindView(R.id.normal_ll_self)
    LinearLayout normalLlSelf;
    @BindView(R.id.normal_self_jjk)
    EditText normalSelfJjk;
    @BindView(R.id.normal_self_jjk_top)
    EditText normalSelfJjkTop;
    @BindView(R.id.normal_self_djk)
    EditText normalSelfDjk;
    @BindView(R.id.normal_self_profit)
    EditText normalSelfProfit;
    /**
     * The three mobile-pay inputs show the fee that getAgentInfo loaded. On submit, each is
     * divided by 100 and formatted to four decimal places before it is sent.
     */
    @BindView(R.id.wechat_fee)
    EditText wechatFee;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.alipay_fee)
    EditText alipayFee;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.thunder_fee)
    EditText thunderFee;
    @BindView(R.id.ll_thunder)
    LinearLayout llThunder;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;
    @BindView(R.id.card_mobile)
    CardView cardMobile;
    @BindView(R.id.ll_amaze)
    LinearLayout llAmaze;
    /**
     * The tier rows are plain TextViews. getAgentInfo only displays their values, and the submit
     * path never reads them back or sends a tier list.
     */
    @BindView(R.id.amaze_jjk)
    TextView amazeJjk;
    @BindView(R.id.amaze_jjk_top)
    TextView amazeJjkTop;
    @BindView(R.id.amaze_djk)
    TextView amazeDjk;
    @BindView(R.id.amaze_profit)
    TextView amazeProfit;
    @BindView(R.id.ll_hard)
    LinearLayout llHard;
    @BindView(R.id.hard_jjk)
    TextView hardJjk;
    @BindView(R.id.hard_jjk_top)
    TextView hardJjkTop;
    @BindView(R.id.hard_djk)
    TextView hardDjk;
    @BindView(R.id.hard_profit)
    TextView hardProfit;
    @BindView(R.id.ll_kill)
    LinearLayout llKill;
    @BindView(R.id.kill_jjk)
    TextView killJjk;
    @BindView(R.id.kill_jjk_top)
    TextView killJjkTop;
    @BindView(R.id.kill_djk)
    TextView killDjk;
    @BindView(R.id.kill_profit)
    TextView killProfit;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.ll_smart)
    LinearLayout llSmart;
    @BindView(R.id.card_smart)
    CardView cardSmart;
    @BindView(R.id.ll_duble)
    LinearLayout llDuble;
    @BindView(R.id.card_duble)
    CardView cardDuble;
    /**
     * On submit, the doubleFee text is sent as both the credit and the debit card fee of the
     * single wrnt entry, and doubleProfit becomes its profit ratio.
     */
    @BindView(R.id.double_fee)
    EditText doubleFee;
    @BindView(R.id.double_profit)
    EditText doubleProfit;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.card_match)
    CardView cardMatch;
    /**
     * matchFee fills both card fees of the single wit entry on submit, and matchProfit fills its
     * profit ratio, in the same way as the wrnt inputs.
     */
    @BindView(R.id.match_fee)
    EditText matchFee;
    @BindView(R.id.match_profit)
    EditText matchProfit;
    @BindView(R.id.ll_ctsd)
    LinearLayout llCtsd;
    @BindView(R.id.card_ctsd)
    CardView cardCtsd;
    /**
     * Root of the form. travelTree1 walks it to make the inputs read-only when the agent is not a
     * direct child or when a change is already under review.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.card_bianji)
    TextView cardBianji;
    @BindView(R.id.info_set)
    ImageView infoSet;
    @BindView(R.id.card_set)
    ImageView cardSet;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_one_no)
    TextView tvOneNo;
    @BindView(R.id.one_ll_no)
    LinearLayout oneLlNo;
    @BindView(R.id.one_no_jjk)
    EditText oneNoJjk;
    @BindView(R.id.one_no_jjk_top)
    EditText oneNoJjkTop;
    @BindView(R.id.one_no_djk)
    EditText oneNoDjk;
    @BindView(R.id.one_no_profit)
    EditText oneNoProfit;
    @BindView(R.id.tv_one_pos1)
    TextView tvOnePos1;
    @BindView(R.id.one_order1_jjk)
    EditText oneOrder1Jjk;
    @BindView(R.id.one_order1_jjk_top)
    EditText oneOrder1JjkTop;
    @BindView(R.id.one_order1_djk)
    EditText oneOrder1Djk;
    @BindView(R.id.one_order1_profit)
    EditText oneOrder1Profit;
    @BindView(R.id.one_ll_one)
    LinearLayout oneLlOne;
    @BindView(R.id.tv_one_pos2)
    TextView tvOnePos2;
    @BindView(R.id.one_order2_jjk)
    EditText oneOrder2Jjk;
    @BindView(R.id.one_order2_jjk_top)
    EditText oneOrder2JjkTop;
    @BindView(R.id.one_order2_djk)
    EditText oneOrder2Djk;
    @BindView(R.id.one_order2_profit)
    EditText oneOrder2Profit;
    @BindView(R.id.one_ll_two)
    LinearLayout oneLlTwo;
    @BindView(R.id.tv_one_self)
    TextView tvOneSelf;
    @BindView(R.id.one_self_jjk)
    EditText oneSelfJjk;
    @BindView(R.id.one_self_jjk_top)
    EditText oneSelfJjkTop;
    @BindView(R.id.one_self_djk)
    EditText oneSelfDjk;
    @BindView(R.id.one_self_profit)
    EditText oneSelfProfit;
    @BindView(R.id.one_ll_self)
    LinearLayout oneLlSelf;
    @BindView(R.id.tv_one_sign)
    TextView tvOneSign;
    @BindView(R.id.one_sign_jjk)
    EditText oneSignJjk;
    @BindView(R.id.one_sign_jjk_top)
    EditText oneSignJjkTop;
    @BindView(R.id.one_sign_djk)
    EditText oneSignDjk;
    @BindView(R.id.one_sign_profit)
    EditText oneSignProfit;
    @BindView(R.id.one_ll_sign)
    LinearLayout oneLlSign;
    @BindView(R.id.tv_one_rebound)
    TextView tvOneRebound;
    @BindView(R.id.one_rebound_jjk)
    EditText oneReboundJjk;
    @BindView(R.id.one_rebound_jjk_top)
    EditText oneReboundJjkTop;
    @BindView(R.id.one_rebound_djk)
    EditText oneReboundDjk;
    @BindView(R.id.one_rebound_profit)
    EditText oneReboundProfit;
    @BindView(R.id.one_ll_rebound)
    LinearLayout oneLlRebound;
    @BindView(R.id.tv_no_remove)
    TextView tvNoRemove;
    @BindView(R.id.one_move_jjk)
    EditText oneMoveJjk;
    @BindView(R.id.one_move_jjk_top)
    EditText oneMoveJjkTop;
    @BindView(R.id.one_move_djk)
    EditText oneMoveDjk;
    @BindView(R.id.one_move_profit)
    EditText oneMoveProfit;
    @BindView(R.id.one_ll_move)
    LinearLayout oneLlMove;
    @BindView(R.id.ll_oneyard)
    LinearLayout llOneyard;
    /**
     * Set to 1 while the branch dialog shows search results and to 0 while it shows the full list.
     * The item click handler uses it to choose which list the tapped position indexes.
     */
    private int flag_fen;
    /**
     * Same role as flag_fen, but for the head-bank dialog: 1 means filterResultBankList is on
     * screen, 0 means bankResponseDTOList is.
     */
    private int headBranchFlag;
    /**
     * Head-bank list cached after the first BANK_CODE request. Later taps on the head-bank field
     * reuse it instead of fetching again.
     */
    private List<BankResponseDTO> bankResponseDTOList;
    private BankAdapter bankAdapter;
    private String proName = "";
    private String cityName = "";
    /**
     * City code sent in BankProvinceCity and used as citycode in the branch lookup. It is taken
     * from the detail record, replaced by a city pick, and emptied when a new province is picked.
     */
    private String cityId = "";
    /**
     * Head-bank name sent on submit. It is set from the detail record or a head-bank pick, and
     * submit refuses to continue while it is empty.
     */
    private String headquarterName = "";
    /**
     * Head-bank id sent as mainbank in the branch lookup. The branch field refuses to search while
     * it is null or empty.
     */
    private String bankId = "";
    /**
     * Branch name sent as Bankname on submit. It is set from the detail record or a branch pick.
     */
    private String branchName = "";
    /**
     * Static map of image values read by key on submit: sfz_z, sfz_f, jsk_z and jsk_f, each sent
     * only when it is non-empty. Because it is static it outlives this activity, so onDestroy
     * clears it.
     */
    public static HashMap<String, String> imageList = new HashMap<String, String>();
    /**
     * Branches returned by the last branch lookup. The branch dialog lists them and uses them for
     * selection while no search filter is active.
     */
    private List<BranchResponseDTO> childList;
    /**
     * Search results inside the branch dialog. It is cleared each time the dialog opens and
     * refilled on each non-empty search.
     */
    private List<BranchResponseDTO> newchildBankList;
    private List<ProvinceResponseDTO> provinceResponseDTOList;
    private List<CityResponseDTO> cityResponseDTOList;
    private CityAdapter cityAdapter;
    private ProVinceAdapter proVinceAdapter;
    /**
     * Flags passed to requestData and echoed back to processBusinessWork. They choose both the
     * endpoint and the dialog that opens when the reply arrives.
     */
    private static final int PROVINCE = 8;
    private static final int BANK_CODE = 7;
    private static final int CITY_CODE = 9;
    /**
     * Province code used for the city request and sent as the first half of BankProvinceCity. It
     * comes from the detail record or the last province pick.
     */
    private String proCode;
    /**
     * Search results inside the head-bank dialog. It is cleared each time that dialog opens.
     */
    private List<BankResponseDTO> filterResultBankList;
    private BranchSelectAdapter branchSelectAdapter;

    /**
     * Number of the agent being viewed, read from the agentNum extra. It is sent to every agent
     * endpoint and copied into each rebuilt fee entry.
     */
    private String mAgentNum;
    /**
     * Review status text from checkAgentUpdateStatus. Only the exact string "true" blocks
     * submitting. It stays "false" while that call is pending and if it fails.
     */
    private String mState = "false";
    /**
     * Joint bank code of the chosen branch. It is filled from the detail record, replaced by a
     * branch pick, and emptied by a head-bank pick, so submit stops until a branch is picked
     * again.
     */
    private String banknum = "";
    /**
     * Presence flags. getAgentInfo sets each one from the detail record, and submit builds an
     * entry only for a row or list whose flag is true.
     */
    private boolean MOVE_FEE = false;  //移动支付
    private boolean WXFEE = false; //微信
    private boolean ZFBFEE = false;   //支付宝
    private boolean YUNFEE = false;   //云闪付
    private boolean WRNTFEE = false;   //双免费率
    private boolean WITFEE = false;   //智能匹配
    /**
     * Server ids of the loaded mobile-pay, wrnt and wit entries. Each is sent back unchanged as
     * the id of the rebuilt entry.
     */
    private String WXID = "";
    private String ZFBID = "";
    private String YUNID = "";
    private String WRNT_ID = "";
    private String WIT_ID = "";
    /**
     * ONE_YARD_FEE marks a non-empty oneYardList. The ONE_* flags below mark which of its event
     * rows were present in the record.
     */
    private boolean ONE_YARD_FEE = false;  //一机一码
    private boolean ONE_NO = false;     //一机一码 无活动
    private boolean ONE_ORDER1 = false;
    private boolean ONE_ORDER2 = false;
    private boolean ONE_SELF = false;
    private boolean ONE_REBOUND = false;
    private boolean ONE_SIGN = false;
    private boolean ONE_MOVE = false;
    /**
     * The NORMAL_* flags do the same for the preferList rows. NORMAL_FEE marks a non-empty
     * preferList, and submit also turns it on when saveMap holds added rows.
     */
    private boolean NORMAL_NO = false;
    private boolean NORMAL_ORDER1 = false;
    private boolean NORMAL_ORDER2 = false;
    private boolean NORMAL_SELF = false;
    private boolean NORMAL_REBOUND = false;
    private boolean NORMAL_SIGN = false;
    private boolean NORMAL_MOVE = false;
    private boolean NORMAL_FEE = false;
    /**
     * Id of each oneYard row, copied from its list entry and sent back unchanged in the rebuilt
     * fee entry.
     */
    private String ONE_NO_ID = "";
    private String ONE_ORDER1_ID = "";
    private String ONE_ORDER2_ID = "";
    private String ONE_SELF_ID = "";

    /**
     * Each event number is the eventnum string that matched the row's switch case. It is sent back
     * as EventNum.
     */
    private String ONE_NO_EVENTNUM = "";
    private String ONE_ORDER1_EVENTNUM = "";
    private String ONE_ORDER2_EVENTNUM = "";
    private String ONE_SELF_EVENTNUM = "";
    private String ONE_SIGN_EVENTNUM = "";
    private String ONE_REBOUND_EVENTNUM = "";
    private String ONE_MOVE_EVENTNUM = "";

    private String NORMAL_NO_EVENTNUM = "";
    private String NORMAL_ORDER1_EVENTNUM = "";
    private String NORMAL_ORDER2_EVENTNUM = "";
    private String NORMAL_SELF_EVENTNUM = "";

    /**
     * These ids start as null rather than empty. A row whose flag is set always has its id
     * assigned in the same switch case that sets the flag.
     */
    private String ONE_SIGN_ID;
    private String ONE_REBOUND_ID;
    private String ONE_MOVE_ID;

    private String NORMAL_SIGN_EVENTNUM = "";
    private String NORMAL_REBOUND_EVENTNUM = "";
    private String NORMAL_MOVE_EVENTNUM = "";

    private String NORMAL_NO_ID;
    private String NORMAL_ORDER1_ID;
    private String NORMAL_ORDER2_ID;
    private String NORMAL_SELF_ID;

    private String NORMAL_SIGN_ID;
    private String NORMAL_REBOUND_ID;
    private String NORMAL_MOVE_ID;
    public static ArrayList<AgentManageDetailBean.ResponseBean.EventCashBackListBean> eventCashBackList = new ArrayList<>();
    @BindView(R.id.agent_num)
    TextView mTvAgentNum;
    @BindView(R.id.agent_name)
    TextView mTvAgentName;
    @BindView(R.id.rl_patch)
    RecyclerView rl_patch;
    /**
     * Parent agent number from the parentNum extra. It is compared with the stored "user" value to
     * decide whether this login may edit, so a missing extra makes that equals call throw.
     */
    private String mParentNum;
    /**
     * Detail record from the last successful load. The two image-set buttons read image values
     * from it, so they need that load to have succeeded first.
     */
    private AgentManageDetailBean.ResponseBean mResponse1;
    /**
     * Patch rows from the detail record. MyAdapter writes edited amounts back into this same list,
     * and submit copies it.
     */
    private List<AgentManageDetailBean.ResponseBean.PatchListBean> mPatchList;
    /**
     * Agent number from the loaded record. The add button passes it to AgentExbandFeeActivity as
     * selectAgentNum.
     */
    private String mSelectAgent;
    /**
     * Reused holder for the patch rows of the current submit. It is cleared and refilled on every
     * submit before its string form is set on the bean.
     */
    private final List<ManageAgentDetailUploadBean.PatchListBean> submitPath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before initView uses them, and initView must read
        // mAgentNum from the intent before getState sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_agent_detail);
        ButterKnife.bind(this);
        initView();
        getState();
    }

    /**
     * Asks the server whether a change for mAgentNum is already pending. The body is the JSON map
     * {updateAgentNum} encoded by Des3Util under requestData. The reply's responseData is decoded
     * and parsed a second time. This runs alongside getAgentInfo, so the form may be filled before
     * or after this reply locks it.
     */
    private void getState() {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("updateAgentNum", mAgentNum);
        String toJson = new Gson().toJson(map);
        LogUtils.d(toJson);
        try {
            OkGo.<String>post(URLManager.BASE_URL + "pmsagentinfo/checkAgentUpdateStatus.action")
                    .params("requestData", Des3Util.encode(toJson)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String encodeStr = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(encodeStr);
                                LogUtils.d(decode);
                                JSONObject obj = new JSONObject(decode);
                                // getString throws JSONException when the key is absent. The catch
                                // below then leaves mState at its previous value, so the screen
                                // stays editable.
                                mState = obj.getString("response");
                                // Only "true" locks the screen: the inputs are disabled and an
                                // alert is shown. The upload button is an ImageView, which
                                // travelTree1 leaves enabled, so onViewClicked checks mState again
                                // before submitting.
                                if (mState.equals("true")) {
                                    try {
                                        travelTree1(llRoot);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    ErrorDialogUtil.showAlertDialog(mContext, "信息正在审核，无法变更！");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // On a network error the screen stays editable and mState keeps its
                            // initial "false".
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Both maps are static and outlive this screen. Clearing them keeps picked images and
        // added fee rows from carrying over to the next agent that is opened. The saveMap clear is
        // wrapped so an exception there does not escape onDestroy.
        super.onDestroy();
        imageList.clear();
        try {
            AgentExbandFeeActivity.saveMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Turns the top-right image into the upload button. Its click goes to the submit case of
        // onViewClicked.
        topTitle.setText("代理商详情");
        topRightBtn.setVisibility(View.VISIBLE);
        topRightBtn.setBackgroundResource(R.drawable.manage_upload_icon);
        // Both extras must be present. mParentNum is dereferenced just below, and mAgentNum is
        // sent by both startup requests.
        mAgentNum = getIntent().getStringExtra("agentNum");
        mParentNum = getIntent().getStringExtra("parentNum");
        // The RecyclerView needs a layout manager before getAgentInfo gives it an adapter, or no
        // rows are laid out.
        rl_patch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // When the parent is not the stored user, the inputs are disabled at once. The detail load
        // still runs, so the data is shown read-only. The same check guards the upload button,
        // because travelTree1 leaves that button enabled.
        if (!mParentNum.equals(BaseApplication.get("user", ""))) {
            ToastUtil.ToastShort(mContext, "非直属代理无法变更信息!");
            try {
                travelTree1(llRoot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getAgentInfo(mAgentNum);
    }


    // Disables every text view and edit text below the given view
    private void travelTree1(View root) {
        // Recurses through every ViewGroup. The groups themselves stay enabled, and only leaf
        // TextViews are disabled, which includes EditText and Button subclasses. ImageViews, such
        // as the upload and image-set buttons, stay clickable.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            int childNum = group.getChildCount();
            for (int i = 0; i < childNum; i++) {
                travelTree1(group.getChildAt(i));
            }
        } else if (root instanceof View) {
            if (root instanceof EditText || root instanceof TextView) {
                root.setEnabled(false);
            }
        }
    }

    /**
     * Loads the detail record for agentNum and fills every section. As in getState, the body is a
     * Des3Util-encoded JSON map in requestData, and the reply's responseData is decoded before
     * Gson maps it to AgentManageDetailBean. Any exception while filling ends the rest of the fill
     * and shows a data-error toast, leaving later sections empty.
     */
    private void getAgentInfo(String agentNum) {
        getTipDialog().show();
        Map<String, String> map = new HashMap<>();
        map.put("agentNum", agentNum);
        String toJson = new Gson().toJson(map);
        LogUtils.d(toJson);
        try {
            OkGo.<String>post(URLManager.BASE_URL + "pmsagentinfo/agentManageDetail.action")
                    .params("requestData", Des3Util.encode(toJson)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String encodeStr = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(encodeStr);
                                LogUtils.d(decode);
                                AgentManageDetailBean agentManageDetailBean = new Gson().fromJson(decode, AgentManageDetailBean.class);
                                String code = agentManageDetailBean.getCode();
                                // Only code "0000" counts as success. Any other code toasts the
                                // server msg and changes nothing.
                                if (code.equals("0000")) {
                                    // The add_fan button is wired only after a successful load. It
                                    // hands the whole decoded JSON to AddFanActivity under "data".
                                    findViewById(R.id.add_fan).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(ManageAgentDetailActivity.this, AddFanActivity.class).putExtra("data", decode));
                                        }
                                    });
                                    mResponse1 = agentManageDetailBean.getResponse();
                                    mPatchList = mResponse1.getPatchList();
                                    // A null patch list throws here and ends the fill. An empty
                                    // list leaves the RecyclerView without an adapter, so no patch
                                    // rows appear.
                                    if (!mPatchList.isEmpty()) {
                                        rl_patch.setAdapter(new MyAdapter(mContext, mPatchList));
                                    }
                                    mSelectAgent = mResponse1.getAgentNum();
                                    mTvAgentNum.setText("代理商编号：" + mResponse1.getAgentNum());
                                    mTvAgentName.setText("代理商名称：" + mResponse1.getAgentName());
                                    inTime.setText("入网时间：" + mResponse1.getCreationdate());
                                    businessPersonName.setText(mResponse1.getCorporationName());
                                    businessIdCard.setText(mResponse1.getCrpIdNo());
                                    businessPhone.setText(mResponse1.getCorporationPhone());
                                    cardName.setText(mResponse1.getSettlementname());
                                    cardNumber.setText(mResponse1.getClrMerc());
                                    tvProvince.setText(mResponse1.getBankpro());
                                    tvCity.setText(mResponse1.getBankcity());
                                    // The head bank name, bank code, bank id and branch name are
                                    // copied into fields, because submit and the branch lookup
                                    // read those fields rather than the text views.
                                    headquarterName = mResponse1.getHeadquartersbank();
                                    tvHeadBank.setText(mResponse1.getHeadquartersbank());
                                    tvBranchBank.setText(mResponse1.getBankname());
                                    banknum = mResponse1.getBanksysnumber();
                                    try {
                                        bankId = mResponse1.getHeadBankID();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    branchName = mResponse1.getBankname();

                                    // The record joins the province and city codes with a dash.
                                    // For example, "44-4401" gives proCode "44" and cityId "4401".
                                    // A value with no dash makes split[1] throw, which ends the
                                    // fill through the catch below.
                                    String bankProvinceCity = mResponse1.getBankProvinceCity();
                                    String[] split = bankProvinceCity.split("-");
                                    proCode = split[0];
                                    cityId = split[1];

                                    List<AgentManageDetailBean.ResponseBean.MovePayListBean> movePayList = mResponse1.getMovePayList();
                                    // A null or empty list hides the mobile-pay card and leaves
                                    // MOVE_FEE false, so submit sends no movePayList.
                                    if (movePayList == null || movePayList.size() == 0) {
                                        MOVE_FEE = false;
                                        cardMobile.setVisibility(View.GONE);
                                        llMobile.setVisibility(View.GONE);
                                    } else {
                                        MOVE_FEE = true;
                                        cardMobile.setVisibility(View.VISIBLE);
                                        llMobile.setVisibility(View.VISIBLE);
                                        // Each known productType shows its row and stores its id
                                        // and fee. Unknown types are skipped. A repeated type
                                        // overwrites the earlier one, and a null productType makes
                                        // the String switch throw NullPointerException.
                                        for (int i = 0; i < movePayList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.MovePayListBean movePayListBean = movePayList.get(i);
                                            String productType = movePayListBean.getProductType();
                                            switch (productType) {
                                                case "wx_pay":
                                                    llWx.setVisibility(View.VISIBLE);
                                                    WXFEE = true;
                                                    WXID = movePayListBean.getId();
                                                    wechatFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                                case "zfb_pay":
                                                    ZFBFEE = true;
                                                    ZFBID = movePayListBean.getId();
                                                    llZfb.setVisibility(View.VISIBLE);
                                                    alipayFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                                case "yun_pay":
                                                    YUNFEE = true;
                                                    YUNID = movePayListBean.getId();
                                                    llThunder.setVisibility(View.VISIBLE);
                                                    thunderFee.setText(movePayListBean.getAgentT1Fee());
                                                    break;
                                            }
                                        }
                                    }

                                    List<AgentManageDetailBean.ResponseBean.TierListBean> tierList = mResponse1.getTierList();
                                    // The tier card is for display only. No field remembers these
                                    // values, and nothing in submit sends them back.
                                    if (tierList == null || tierList.size() == 0) {
                                        cardSmart.setVisibility(View.GONE);
                                        llSmart.setVisibility(View.GONE);
                                    } else {
                                        cardSmart.setVisibility(View.VISIBLE);
                                        llSmart.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < tierList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.TierListBean tierListBean = tierList.get(i);
                                            String selectName = tierListBean.getSelectName();
                                            // Rows are chosen by their display name, and names
                                            // outside the three cases are skipped. A null name
                                            // makes the switch throw and ends the fill.
                                            switch (selectName) {
                                                case "惊爆价":
                                                    llAmaze.setVisibility(View.VISIBLE);
                                                    amazeJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    amazeJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    amazeDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    amazeProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                                case "劲爆价":
                                                    llHard.setVisibility(View.VISIBLE);
                                                    hardJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    hardJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    hardDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    hardProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                                case "秒杀价":
                                                    llKill.setVisibility(View.VISIBLE);
                                                    killJjk.setText(tierListBean.getT1DEBITCARDFEE());
                                                    killJjkTop.setText(tierListBean.getT1DEBITCARDFIXED());
                                                    killDjk.setText(tierListBean.getT1CREDITCARDFEE());
                                                    killProfit.setText(tierListBean.getRATIONEW());
                                                    break;
                                            }
                                        }
                                    }

                                    List<AgentManageDetailBean.ResponseBean.WitListBean> witList = mResponse1.getWitList();
                                    // Only the first wit entry is read, and any extra entries are
                                    // ignored. WITFEE decides whether submit rebuilds it.
                                    if (witList == null || witList.size() == 0) {
                                        llMatch.setVisibility(View.GONE);
                                        WITFEE = false;
                                        cardMatch.setVisibility(View.GONE);
                                    } else {
                                        llMatch.setVisibility(View.VISIBLE);
                                        WITFEE = true;
                                        WIT_ID = witList.get(0).getId();
                                        cardMatch.setVisibility(View.VISIBLE);
                                        matchFee.setText(witList.get(0).getT1CreditCardFee());
                                        matchProfit.setText(witList.get(0).getProfitRatio());
                                    }

                                    List<AgentManageDetailBean.ResponseBean.WrntListBean> wrntList = mResponse1.getWrntList();
                                    // Only the first wrnt entry is read. WRNTFEE decides whether
                                    // submit rebuilds it with WRNT_ID.
                                    if (wrntList == null || wrntList.size() == 0) {
                                        WRNTFEE = false;
                                        llDuble.setVisibility(View.GONE);
                                        cardDuble.setVisibility(View.GONE);
                                    } else {
                                        llDuble.setVisibility(View.VISIBLE);
                                        WRNTFEE = true;
                                        WRNT_ID = wrntList.get(0).getId();
                                        cardDuble.setVisibility(View.VISIBLE);
                                        doubleFee.setText(wrntList.get(0).getT1CreditCardFee());
                                        doubleProfit.setText(wrntList.get(0).getProfitRatio());
                                    }


                                    List<AgentManageDetailBean.ResponseBean.OneYardListBean> oneYardList = mResponse1.getOneYardList();
                                    // An empty list hides the whole section and every row in it.
                                    // Otherwise each entry is routed by eventnum to one fixed row.
                                    // That row becomes visible, its title and four inputs are
                                    // filled, and its flag, id and event number are saved for
                                    // submit. Entries with other event numbers are neither shown
                                    // nor sent back.
                                    if (oneYardList == null || oneYardList.size() == 0) {
                                        ONE_YARD_FEE = false;
                                        llOneyard.setVisibility(View.GONE);
                                        oneLlNo.setVisibility(View.GONE);
                                        oneLlOne.setVisibility(View.GONE);
                                        oneLlTwo.setVisibility(View.GONE);
                                        oneLlSign.setVisibility(View.GONE);
                                        oneLlRebound.setVisibility(View.GONE);
                                        oneLlMove.setVisibility(View.GONE);
                                        oneLlSelf.setVisibility(View.GONE);
                                    } else {
                                        llOneyard.setVisibility(View.VISIBLE);
                                        ONE_YARD_FEE = true;
                                        for (int i = 0; i < oneYardList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.OneYardListBean oneYardListBean = oneYardList.get(i);
                                            String eventname = oneYardListBean.getEventname();
                                            String eventnum = oneYardListBean.getEventnum();
                                            switch (eventnum) {
                                                case "0":
                                                    tvOneNo.setText(oneYardListBean.getEventname());
                                                    oneLlNo.setVisibility(View.VISIBLE);
                                                    oneNoJjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneNoJjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneNoDjk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneNoProfit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_NO_ID = oneYardListBean.getId();
                                                    ONE_NO = true;
                                                    ONE_NO_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;
                                                case "e19052246875":
                                                    tvOnePos1.setText(oneYardListBean.getEventname());
                                                    oneLlOne.setVisibility(View.VISIBLE);
                                                    ONE_ORDER1 = true;
                                                    oneOrder1Jjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneOrder1JjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneOrder1Djk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneOrder1Profit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_ORDER1_ID = oneYardListBean.getId();
                                                    ONE_ORDER1_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;
                                                case "e19052246876":
                                                    tvOnePos2.setText(oneYardListBean.getEventname());
                                                    oneLlTwo.setVisibility(View.VISIBLE);
                                                    ONE_ORDER2 = true;
                                                    oneOrder2Jjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneOrder2JjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneOrder2Djk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneOrder2Profit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_ORDER2_ID = oneYardListBean.getId();
                                                    ONE_ORDER2_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;
                                                case "e1906017411150":
                                                    tvOneSelf.setText(oneYardListBean.getEventname());
                                                    oneLlSelf.setVisibility(View.VISIBLE);
                                                    ONE_SELF = true;
                                                    oneSelfJjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneSelfJjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneSelfDjk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneSelfProfit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_SELF_ID = oneYardListBean.getId();
                                                    ONE_SELF_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;

                                                case "e19052246877":
                                                    tvOneSign.setText(oneYardListBean.getEventname());
                                                    oneLlSign.setVisibility(View.VISIBLE);
                                                    ONE_SIGN = true;
                                                    oneSignJjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneSignJjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneSignDjk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneSignProfit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_SIGN_ID = oneYardListBean.getId();
                                                    ONE_SIGN_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;

                                                case "e19052247109":
                                                    tvOneRebound.setText(oneYardListBean.getEventname());
                                                    oneLlRebound.setVisibility(View.VISIBLE);
                                                    ONE_REBOUND = true;
                                                    oneReboundJjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneReboundJjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneReboundDjk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneReboundProfit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_REBOUND_ID = oneYardListBean.getId();
                                                    ONE_REBOUND_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;

                                                case "e19052247043":
                                                    tvNoRemove.setText(oneYardListBean.getEventname());
                                                    oneLlMove.setVisibility(View.VISIBLE);
                                                    ONE_MOVE = true;
                                                    oneMoveJjk.setText(oneYardListBean.getT1DebitCardFee());
                                                    oneMoveJjkTop.setText(oneYardListBean.getT1DebitCardFixed());
                                                    oneMoveDjk.setText(oneYardListBean.getT1CreditCardFee());
                                                    oneMoveProfit.setText(oneYardListBean.getProfitRatio());
                                                    ONE_MOVE_ID = oneYardListBean.getId();
                                                    ONE_MOVE_EVENTNUM = oneYardListBean.getEventnum();
                                                    break;
                                            }
                                        }
                                    }


                                    List<AgentManageDetailBean.ResponseBean.PreferListBean> preferList = mResponse1.getPreferList();
                                    // The preferList rows use the same event-number routing as
                                    // oneYardList, but they fill the normal* views and the
                                    // NORMAL_* fields.
                                    if (preferList == null || preferList.size() == 0) {
                                        NORMAL_FEE = false;
                                        normalLlNo.setVisibility(View.GONE);
                                        normalLlOne.setVisibility(View.GONE);
                                        normalLlTwo.setVisibility(View.GONE);
                                        normalLlSign.setVisibility(View.GONE);
                                        normalLlRebound.setVisibility(View.GONE);
                                        normalLlMove.setVisibility(View.GONE);
                                        normalLlSelf.setVisibility(View.GONE);
                                    } else {
                                        llNormal.setVisibility(View.VISIBLE);
                                        NORMAL_FEE = true;
                                        for (int i = 0; i < preferList.size(); i++) {
                                            AgentManageDetailBean.ResponseBean.PreferListBean preferListBean = preferList.get(i);
                                            String eventname = preferListBean.getEventname();
                                            String eventnum = preferListBean.getEventnum();
                                            switch (eventnum) {
                                                case "0":
                                                    tvNormalNo.setText(preferListBean.getEventname());
                                                    normalLlNo.setVisibility(View.VISIBLE);
                                                    NORMAL_NO = true;
                                                    normalNoJjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalNoJjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalNoDjk.setText(preferListBean.getT1CreditCardFee());
                                                    normalNoProfit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_NO_ID = preferListBean.getId();
                                                    NORMAL_NO_EVENTNUM = preferListBean.getEventnum();
                                                    break;
                                                case "e19052246875":
                                                    tvNormalPos1.setText(preferListBean.getEventname());
                                                    normalLlOne.setVisibility(View.VISIBLE);
                                                    NORMAL_ORDER1 = true;
                                                    normalOrder1Jjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalOrder1JjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalOrder1Djk.setText(preferListBean.getT1CreditCardFee());
                                                    normalOrder1Profit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_ORDER1_ID = preferListBean.getId();
                                                    NORMAL_ORDER1_EVENTNUM = preferListBean.getEventnum();
                                                    break;
                                                case "e19052246876":
                                                    tvNormalPos2.setText(preferListBean.getEventname());
                                                    normalLlTwo.setVisibility(View.VISIBLE);
                                                    NORMAL_ORDER2 = true;
                                                    normalOrder2Jjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalOrder2JjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalOrder2Djk.setText(preferListBean.getT1CreditCardFee());
                                                    normalOrder2Profit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_ORDER2_ID = preferListBean.getId();
                                                    NORMAL_ORDER2_EVENTNUM = preferListBean.getEventnum();
                                                    break;
                                                case "e1906017411150":
                                                    tvNormalSelf.setText(preferListBean.getEventname());
                                                    normalLlSelf.setVisibility(View.VISIBLE);
                                                    NORMAL_SELF = true;
                                                    normalSelfJjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalSelfJjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalSelfDjk.setText(preferListBean.getT1CreditCardFee());
                                                    normalSelfProfit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_SELF_ID = preferListBean.getId();
                                                    NORMAL_SELF_EVENTNUM = preferListBean.getEventnum();
                                                    break;

                                                case "e19052246877":
                                                    tvNormalSign.setText(preferListBean.getEventname());
                                                    normalLlSign.setVisibility(View.VISIBLE);
                                                    NORMAL_SIGN = true;
                                                    normalSignJjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalSignJjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalSignDjk.setText(preferListBean.getT1CreditCardFee());
                                                    normalSignProfit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_SIGN_ID = preferListBean.getId();
                                                    NORMAL_SIGN_EVENTNUM = preferListBean.getEventnum();
                                                    break;

                                                case "e19052247109":
                                                    tvNormalRebound.setText(preferListBean.getEventname());
                                                    normalLlRebound.setVisibility(View.VISIBLE);
                                                    NORMAL_REBOUND = true;
                                                    normalReboundJjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalReboundJjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalReboundDjk.setText(preferListBean.getT1CreditCardFee());
                                                    normalReboundProfit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_REBOUND_ID = preferListBean.getId();
                                                    NORMAL_REBOUND_EVENTNUM = preferListBean.getEventnum();
                                                    break;

                                                case "e19052247043":
                                                    tvNormalRemove.setText(preferListBean.getEventname());
                                                    normalLlMove.setVisibility(View.VISIBLE);
                                                    NORMAL_MOVE = true;
                                                    normalMoveJjk.setText(preferListBean.getT1DebitCardFee());
                                                    normalMoveJjkTop.setText(preferListBean.getT1DebitCardFixed());
                                                    normalMoveDjk.setText(preferListBean.getT1CreditCardFee());
                                                    normalMoveProfit.setText(preferListBean.getProfitRatio());
                                                    NORMAL_MOVE_ID = preferListBean.getId();
                                                    NORMAL_MOVE_EVENTNUM = preferListBean.getEventnum();
                                                    break;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.ToastShort(mContext, agentManageDetailBean.getMsg());
                                }
                            } catch (Exception e) {
                                // Reached by any exception during the fill, including a null list
                                // or a malformed province-city value. Sections filled before the
                                // failure stay filled.
                                e.printStackTrace();
                                ToastUtil.ToastShort(mContext, "数据异常");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The dismiss and toast are wrapped so that a callback arriving after
                            // the screen is gone does not crash.
                            try {
                                getTipDialog().dismiss();
                                ToastUtil.ToastShort(mContext, "服务器异常");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the patch rows, each as an event number and an editable cash amount. data is the same
     * list object as mPatchList, so edits written through mPatchList are seen by both this adapter
     * and the submit.
     */
    class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<AgentManageDetailBean.ResponseBean.PatchListBean> data;
        private final Context context;

        public MyAdapter(Context context, List<AgentManageDetailBean.ResponseBean.PatchListBean> patchList) {
            this.context = context;
            this.data = patchList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the item layout's own root layout params, so
            // RecyclerView supplies default ones.
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.add_patch_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
            myHolder.tv_num.setText(data.get(position).getEventNum());
            // The amount is set before this bind adds its watcher, so the initial fill is not
            // reported by that watcher.
            myHolder.et_money.setText(data.get(position).getCashAmount());
            myHolder.et_money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    String text = charSequence.toString();
                    // Edits are written into mPatchList, which is the same list passed to this
                    // adapter, so the submit handler picks them up without reading the views. An
                    // empty field is never written, so clearing the amount keeps the last
                    // non-empty value for that row. The position is read from the holder when the
                    // text changes.
                    int current = myHolder.getAdapterPosition();
                    if (!text.isEmpty() && current != RecyclerView.NO_POSITION) {
                        mPatchList.get(current).setCashAmount(text);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per patch entry. The list is fixed after load, because edits change amounts
            // in place and never add or remove rows.
            return data.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_num)
            TextView tv_num;
            @BindView(R.id.et_money)
            EditText et_money;

            MyHolder(View itemView) {
                super(itemView);
                // Binds tv_num and et_money inside this item view only, so each holder keeps its
                // own references.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void requestData(int flag, String... params) throws Exception {
        getTipDialog().show();
        UploadRequestDTO uploadRequestDTO = new UploadRequestDTO();
        String url = "";
        String data = "";
        if (flag == PROVINCE) {
            url = URLManager.BASE_URL + "tsysprovince/findByList.action";
        } else if (flag == CITY_CODE) {
            url = URLManager.BASE_URL + "tsyscity/findByProvinceOne.action";
            CityRequestDTO cityRequestDTO = new CityRequestDTO();
            // proCode comes from the detail record or the last province pick, so the cities listed
            // are those of the province currently shown.
            cityRequestDTO.setProvinceCode(proCode);
            BaseRequestBean<CityRequestDTO> baseRequestBean = new BaseRequestBean<>(cityRequestDTO);
            Gson gson = new Gson();
            data = gson.toJson(baseRequestBean);
        } else if (flag == BANK_CODE) {
            url = URLManager.BASE_URL + "pmssupportbankinfo/findPSBankInfo.action";
        }
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("requestData", data);
        // The user token goes in a header on every picker request, so all three endpoints receive
        // it.
        requestParams.addHeader("userToken", BaseApplication.getToken());
        XutilsHttp.post(requestParams, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                LogUtils.d("result.............." + result.result);
                // A null or empty body is dropped without any message. Parse errors are only
                // logged, and no dialog opens.
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.result);
                        processBusinessWork(mContext, jsonObject, flag, params);
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                AppLog.e(TAG, s);
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    @Override
    public void processBusinessWork(Activity activity, JSONObject jsonObject, int flag, String... params) throws IOException, JSONException {
        String code = jsonObject.getString("code");
        if (code.equals("0000")) {
            if (flag == PROVINCE) {    //获取省份
                JSONArray msgArr = jsonObject.getJSONObject("response").getJSONArray("list");
                provinceResponseDTOList = FastJsonUtils.getList(msgArr.toString(), ProvinceResponseDTO.class);
                showProvinceDialog();
            } else if (flag == CITY_CODE) {  //获取城市
                JSONArray msgArr = jsonObject.getJSONObject("response").getJSONArray("list");
                cityResponseDTOList = FastJsonUtils.getList(msgArr.toString(), CityResponseDTO.class);
                showCityDialog();
            } else if (flag == BANK_CODE) { //获取开户行
                JSONArray msgArr = jsonObject.getJSONObject("response").getJSONArray("list");
                bankResponseDTOList = FastJsonUtils.getList(msgArr.toString(), BankResponseDTO.class);
                showBankDialog();
            }
        } else {
            // If the alert cannot be shown, the same message falls back to a toast.
            try {
                ErrorDialogUtil.showAlertDialog(mContext, jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.ToastShort(mContext, jsonObject.getString("msg"));
            }
        }
    }

    //城市选择框
    private void showCityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageAgentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = dialog_view.findViewById(R.id.listView);
        cityAdapter = new CityAdapter(ManageAgentDetailActivity.this, cityResponseDTOList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes cityResponseDTOList directly, because this dialog
                // has no search filter.
                cityName = cityResponseDTOList.get(position).getName();
                cityId = cityResponseDTOList.get(position).getCityCode();
                tvCity.setText(cityResponseDTOList.get(position).getName());
                cityResponseDTOList.get(position).getCityCode();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows provinceResponseDTOList with no search. Picking a province stores its name and code,
     * then empties the city text, cityId and branch text. The user must then pick a city before
     * the branch lookup or the submit checks will pass.
     */
    private void showProvinceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageAgentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = dialog_view.findViewById(R.id.listView);
        proVinceAdapter = new ProVinceAdapter(ManageAgentDetailActivity.this, provinceResponseDTOList);
        listView.setAdapter(proVinceAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                proName = provinceResponseDTOList.get(position).getProvinceName();
                tvProvince.setText(provinceResponseDTOList.get(position).getProvinceName());
                proCode = provinceResponseDTOList.get(position).getProvinceCode();
                tvCity.setText("");
                cityId = "";
                tvBranchBank.setText("");
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Set<Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>>> entries = AgentExbandFeeActivity.saveMap.entrySet();
        for (Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> k : entries) {
            ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> value = k.getValue();
            System.out.println(value.size());
            for (int i = 0; i < value.size(); i++) {
                System.out.println(value.get(i).getProfitratio());
            }
        }
    }

    @Override
    public boolean filter() {
        return false;
    }

    @Override
    public Dialog getDialog() {
        return null;
    }

    @OnClick({R.id.top_back_tv, R.id.top_back_btn, R.id.info_set, R.id.card_set, R.id.tv_province,
            R.id.tv_city, R.id.tv_head_bank, R.id.tv_branch_bank, R.id.top_right_btn, R.id.iv_add})
    public void onViewClicked(View view) {
        // Used only by the two image-set cases, which fill it with extras and a target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.top_back_btn:
            case R.id.top_back_tv:
                finish();
                break;
            case R.id.tv_province:
                try {
                    requestData(PROVINCE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Submit. Checks run in this order: review pending, not a direct child, bank code,
            // phone, card number, province, city, head bank name, branch name, then each present
            // mobile-pay fee. Each failed check after the first two toasts, dismisses the tip
            // dialog through showToast, and returns before anything is sent.
            case R.id.top_right_btn:
                if (mState.equals("true")) {
                    ToastUtil.ToastShort(mContext, "变更信息审核中!");
                    return;
                }
                if (!mParentNum.equals(BaseApplication.get("user", ""))) {
                    ToastUtil.ToastShort(mContext, "非直属代理无法变更信息!");
                    return;
                }
                getTipDialog().show();
                ManageAgentDetailUploadBean manageAgentDetailUploadBean = new ManageAgentDetailUploadBean();
                // The logged-in user is sent as AgentNum and the viewed agent as UpdataAgentNum.
                String user = BaseApplication.get("user", "");
                if (TextUtils.isEmpty(user)) {
                    showToast("获取当前登陆代理失败，请重新登陆！");
                }
                // Images are sent only when imageList has a non-empty value under the key.
                // Otherwise the bean field is left unset.
                String sfz_z = imageList.get("sfz_z");
                if (sfz_z != null && sfz_z.length() != 0) {
                    manageAgentDetailUploadBean.setFrsfz_z(sfz_z);
                }
                String sfz_f = imageList.get("sfz_f");
                if (sfz_f != null && sfz_f.length() != 0) {
                    manageAgentDetailUploadBean.setFrsfz_f(sfz_f);
                }
                String jsk_z = imageList.get("jsk_z");
                if (jsk_z != null && jsk_z.length() != 0) {
                    manageAgentDetailUploadBean.setJsyhk_z(jsk_z);
                }
                String jsk_f = imageList.get("jsk_f");
                if (jsk_f != null && jsk_f.length() != 0) {
                    manageAgentDetailUploadBean.setJsyhk_f(jsk_f);
                }
                manageAgentDetailUploadBean.setAgentNum(user);
                manageAgentDetailUploadBean.setUpdataAgentNum(mAgentNum);

                // banknum is empty after a head-bank pick until a branch is picked, so this check
                // forces a branch choice after any head-bank change.
                if (banknum.isEmpty()) {
                    showToast("开户行联行号不能为空，请重新选择开户行!");
                    return;
                }
                manageAgentDetailUploadBean.setBanksysnumber(banknum);
                if (businessPhone.getText().toString().trim().isEmpty()) {
                    showToast("手机号不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setCorporationPhone(businessPhone.getText().toString().trim());
                if (cardNumber.getText().toString().trim().isEmpty()) {
                    showToast("银行卡号不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setClrMerc(cardNumber.getText().toString().trim());
                if (tvProvince.getText().toString().trim().isEmpty()) {
                    showToast("开户省份不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setBankpro(tvProvince.getText().toString());
                if (tvCity.getText().toString().trim().isEmpty()) {
                    showToast("开户城市不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setBankcity(tvCity.getText().toString());
                // This is the inverse of the split done at load. For example, proCode "11" and
                // cityId "1101" are sent as "11-1101". Picking a new province clears cityId and the
                // city text, so the city check above stops the submit until a city is picked.
                manageAgentDetailUploadBean.setBankProvinceCity(proCode + "-" + cityId);
                if (headquarterName.isEmpty()) {
                    showToast("总行名称不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setHeadquartersbank(headquarterName);
                if (branchName.isEmpty()) {
                    showToast("分行名称不能为空");
                    return;
                }
                manageAgentDetailUploadBean.setBankname(branchName);


                //移动支付
                if (MOVE_FEE) {
                    // Only the mobile-pay rows present at load are rebuilt. Each carries its
                    // original id, mAgentNum in both agent fields, its productType, and its fee
                    // converted from a percent.
                    ArrayList<ManageAgentDetailUploadBean.MovePayListBean> movePayList = new ArrayList<>();
                    if (WXFEE) {  //微信
                        ManageAgentDetailUploadBean.MovePayListBean wxfeeBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        wxfeeBean.setId(WXID);
                        if (wechatFee.getText().toString().trim().isEmpty()) {
                            showToast("微信费率不能为空");
                            return;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                        // The text must parse as a number, or Double.valueOf throws
                        // NumberFormatException. For example, "0.38" becomes 0.38 / 100 = 0.0038.
                        Double decimal = Double.valueOf(wechatFee.getText().toString().replace("", "")) / 100.00;
                        // new BigDecimal(double) keeps the double's exact binary value, close to
                        // 0.0038. The four-place pattern rounds it to the text "0.0038".
                        wxfeeBean.setAgentT1Fee(decimalFormat.format(new BigDecimal(decimal)));
                        wxfeeBean.setAgentNumber(mAgentNum);
                        wxfeeBean.setAgentNum(mAgentNum);
                        wxfeeBean.setProductType("wx_pay");
                        movePayList.add(wxfeeBean);
                    }
                    if (ZFBFEE) {  //支付宝
                        ManageAgentDetailUploadBean.MovePayListBean zfbFeeBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        zfbFeeBean.setId(ZFBID);
                        zfbFeeBean.setAgentNum(mAgentNum);
                        zfbFeeBean.setAgentNumber(mAgentNum);
                        zfbFeeBean.setProductType("zfb_pay");
                        if (alipayFee.getText().toString().trim().isEmpty()) {
                            showToast("支付宝费率不能为空");
                            return;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                        // Same percent-to-fraction conversion as the wx_pay row. For example,
                        // "0.6" is sent as "0.0060".
                        Double decimal = Double.valueOf(alipayFee.getText().toString().replace("", "")) / 100.00;
                        zfbFeeBean.setAgentT1Fee(decimalFormat.format(new BigDecimal(decimal)));
                        movePayList.add(zfbFeeBean);
                    }
                    if (YUNFEE) {  //云闪付
                        ManageAgentDetailUploadBean.MovePayListBean yunFeeBean = new ManageAgentDetailUploadBean.MovePayListBean();
                        yunFeeBean.setId(YUNID);
                        yunFeeBean.setAgentNum(mAgentNum);
                        yunFeeBean.setAgentNumber(mAgentNum);
                        yunFeeBean.setProductType("yun_pay");
                        if (thunderFee.getText().toString().trim().isEmpty()) {
                            showToast("云闪付费率不能为空");
                            return;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                        // Same conversion again. For example, "1" gives 0.01, formatted as
                        // "0.0100".
                        Double decimal = Double.valueOf(thunderFee.getText().toString().replace("", "")) / 100.00;
                        yunFeeBean.setAgentT1Fee(decimalFormat.format(new BigDecimal(decimal)));
                        movePayList.add(yunFeeBean);
                    }
                    manageAgentDetailUploadBean.setMovePayList(movePayList);
                }


                if (WRNTFEE) { //双免费率
                    // One wrnt entry is sent with its loaded id. Unlike the mobile-pay fees, the
                    // fee text is sent as typed, with no division by 100.
                    List<ManageAgentDetailUploadBean.WrntListBean> wrntList = new ArrayList<>();
                    ManageAgentDetailUploadBean.WrntListBean wrntListBean = new ManageAgentDetailUploadBean.WrntListBean();
                    wrntListBean.setId(WRNT_ID);
                    wrntListBean.setAgentNumber(mAgentNum);
                    wrntListBean.setAgentNum(mAgentNum);
                    wrntListBean.setProductType("wrnt");
                    if (doubleFee.getText().toString().trim().isEmpty()) {
                        showToast("双免费率不能为空");
                    }
                    wrntListBean.sett1CreditCardFee(doubleFee.getText().toString().trim());
                    wrntListBean.sett1DebitCardFee(doubleFee.getText().toString().trim());
                    if (doubleProfit.getText().toString().trim().isEmpty()) {
                        showToast("双免分润比例不能为空");
                    }
                    wrntListBean.setprofitRatio(doubleProfit.getText().toString().trim());
                    wrntList.add(wrntListBean);
                    manageAgentDetailUploadBean.setWrntList(wrntList);
                }

                if (WITFEE) {  //智能匹配
                    // One wit entry is sent with WIT_ID. Its fee text fills both card fees and is
                    // sent as typed.
                    List<ManageAgentDetailUploadBean.WitListBean> witList = new ArrayList<>();
                    ManageAgentDetailUploadBean.WitListBean witListBean = new ManageAgentDetailUploadBean.WitListBean();
                    witListBean.setId(WIT_ID);
                    witListBean.setAgentNumber(mAgentNum);
                    witListBean.setAgentNum(mAgentNum);
                    witListBean.setProductType("wit");
                    if (matchFee.getText().toString().trim().isEmpty()) {
                        showToast("智能匹配费率不能为空");
                    }
                    witListBean.setT1CreditCardFee(matchFee.getText().toString().trim());
                    witListBean.setT1DebitCardFee(matchFee.getText().toString().trim());
                    if (matchProfit.getText().toString().trim().isEmpty()) {
                        showToast("智能匹配分润比例不能为空");
                    }
                    witListBean.setprofitRatio(matchProfit.getText().toString().trim());
                    witList.add(witListBean);
                    manageAgentDetailUploadBean.setWitList(witList);
                }


                // Collects the oneYard rows, then the prefer rows, then the rows added in
                // AgentExbandFeeActivity, all in one list. Every entry has productType "commonly",
                // and mercType tells the groups apart.
                ArrayList<ManageAgentDetailUploadBean.PosFeeList> posFeeList = new ArrayList<>();
                // Each present oneYard row is rebuilt from its four trimmed inputs with mercType
                // "oneYard", its loaded id and its event number.
                if (ONE_YARD_FEE) {
                    if (ONE_NO) {   //无活动
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_NO_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_NO_EVENTNUM);
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        if (oneNoJjk.getText().toString().trim().isEmpty()) {
                            showToast("一机一码-无活动-借记卡费率不能为空");
                        }
                        posFeeData.setT1DebitCardFee(oneNoJjk.getText().toString().trim());
                        if (oneNoJjkTop.getText().toString().trim().isEmpty()) {
                            showToast("一机一码-无活动-借记卡封顶费率不能为空");
                        }
                        posFeeData.setT1DebitCardFixed(oneNoJjkTop.getText().toString().trim());
                        if (oneNoDjk.getText().toString().trim().isEmpty()) {
                            showToast("一机一码-无活动-贷记卡费率不能为空");
                        }
                        posFeeData.setT1CreditCardFee(oneNoDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneNoProfit.getText().toString().trim());
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_ORDER1) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_ORDER1_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_ORDER1_EVENTNUM);
                        posFeeData.setT1DebitCardFee(oneOrder1Jjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(oneOrder1JjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneOrder1Djk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneOrder1Profit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_ORDER2) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_ORDER2_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_ORDER2_EVENTNUM);
                        posFeeData.setT1DebitCardFee(oneOrder2Jjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(oneOrder2JjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneOrder2Djk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneOrder2Profit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_SIGN) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_SIGN_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_SIGN_EVENTNUM);
                        posFeeData.setT1DebitCardFee(oneSignJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(oneSignJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneSignDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneSignProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_MOVE) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_MOVE_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_MOVE_EVENTNUM);
                        posFeeData.setT1DebitCardFee(oneMoveJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(oneMoveJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneMoveDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneMoveProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_SELF) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_SELF_ID);
                        posFeeData.setT1DebitCardFee(oneSelfJjk.getText().toString().trim());
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_SELF_EVENTNUM);
                        posFeeData.setT1DebitCardFixed(oneSelfJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneSelfDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneSelfProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                    if (ONE_REBOUND) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(ONE_REBOUND_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(ONE_REBOUND_EVENTNUM);
                        posFeeData.setT1DebitCardFee(oneReboundJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(oneReboundJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(oneReboundDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(oneReboundProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("oneYard");
                        posFeeList.add(posFeeData);
                    }
                }

                // Prefer rows are built the same way with mercType "prefer". addNormalFee builds
                // the first two, and the rest set the same fields inline.
                if (NORMAL_FEE) {
                    if (NORMAL_NO) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = addNormalFee(NORMAL_NO_ID, mAgentNum, NORMAL_NO_EVENTNUM, normalNoJjk, normalNoJjkTop,
                                normalNoDjk, normalNoProfit, "commonly", "prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_ORDER1) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = addNormalFee(NORMAL_ORDER1_ID, mAgentNum, NORMAL_ORDER1_EVENTNUM,
                                normalOrder1Jjk, normalOrder1JjkTop, normalOrder1Djk, normalOrder1Profit,
                                "commonly", "prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_ORDER2) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(NORMAL_ORDER2_ID);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setEventNum(NORMAL_ORDER2_EVENTNUM);
                        posFeeData.setT1DebitCardFee(normalOrder2Jjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(normalOrder2JjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(normalOrder2Djk.getText().toString().trim());
                        posFeeData.setProfitRatio(normalOrder2Profit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_SIGN) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(NORMAL_SIGN_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(NORMAL_SIGN_EVENTNUM);
                        posFeeData.setT1DebitCardFee(normalSignJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(normalSignJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(normalSignDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(normalSignProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_MOVE) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(NORMAL_MOVE_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(NORMAL_MOVE_EVENTNUM);
                        posFeeData.setT1DebitCardFee(normalMoveJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(normalMoveJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(normalMoveDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(normalMoveProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_SELF) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(NORMAL_SELF_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(NORMAL_SELF_EVENTNUM);
                        posFeeData.setT1DebitCardFee(normalSelfJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(normalSelfJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(normalSelfDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(normalSelfProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("prefer");
                        posFeeList.add(posFeeData);
                    }
                    if (NORMAL_REBOUND) {
                        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                        posFeeData.setId(NORMAL_REBOUND_ID);
                        posFeeData.setAgentNumber(mAgentNum);
                        posFeeData.setAgentNum(mAgentNum);
                        posFeeData.setEventNum(NORMAL_REBOUND_EVENTNUM);
                        posFeeData.setT1DebitCardFee(normalReboundJjk.getText().toString().trim());
                        posFeeData.setT1DebitCardFixed(normalReboundJjkTop.getText().toString().trim());
                        posFeeData.setT1CreditCardFee(normalReboundDjk.getText().toString().trim());
                        posFeeData.setProfitRatio(normalReboundProfit.getText().toString().trim());
                        posFeeData.setProductType("commonly");
                        posFeeData.setMercType("prefer");
                        posFeeList.add(posFeeData);
                    }
                }

                // Rows added on AgentExbandFeeActivity sit in its static saveMap, one list per
                // key. Each row is sent as a prefer row with no id. Any non-empty list turns
                // NORMAL_FEE on, so posFeeList is attached even when the loaded record had no
                // preferList, and the flag stays on for later submits from this screen.
                Set<Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>>> entries = AgentExbandFeeActivity.saveMap.entrySet();
                for (Map.Entry<String, ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean>> k : entries) {
                    ArrayList<NewAgentUpdateData.SdPayBean.FeeListBean.ParentFeeListBean> value = k.getValue();
                    System.out.println(value.size());
                    if (value.size() != 0) {
                        NORMAL_FEE = true;
                        for (int i = 0; i < value.size(); i++) {
                            System.out.println(value.get(i).getProfitratio());
                            ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
                            posFeeData.setAgentNumber(mAgentNum);
                            posFeeData.setAgentNum(mAgentNum);
                            posFeeData.setEventNum(value.get(i).getEventnum());
                            posFeeData.setT1DebitCardFee(value.get(i).getT1debitcardfee());
                            posFeeData.setT1DebitCardFixed(value.get(i).getT1debitcardfixed());
                            posFeeData.setT1CreditCardFee(value.get(i).getT1creditcardfee());
                            posFeeData.setProfitRatio(value.get(i).getProfitratio());
                            posFeeData.setProductType("commonly");
                            posFeeData.setMercType("prefer");
                            posFeeList.add(posFeeData);
                        }
                    }
                }
                System.out.println(posFeeList);



                // posFeeList is attached only when some group was present. Otherwise the bean's
                // posFeeList is left unset.
                if (NORMAL_FEE || ONE_YARD_FEE) {
                    manageAgentDetailUploadBean.setPosFeeList(posFeeList);
                }

                final List<ManageAgentDetailUploadBean.PatchListBean> patchList = new ArrayList<>();
                // Copies the eventNum and the cash amount as last edited through MyAdapter. A null
                // mPatchList yields an empty list.
                for (int i = 0; mPatchList != null && i < mPatchList.size(); i++) {
                    ManageAgentDetailUploadBean.PatchListBean patchBean = new ManageAgentDetailUploadBean.PatchListBean();
                    patchBean.setCashAmount(mPatchList.get(i).getCashAmount());
                    patchBean.setEventNum(mPatchList.get(i).getEventNum());
                    patchList.add(patchBean);
                }
                submitPath.clear();
                submitPath.addAll(patchList);
                // The bean receives submitPath.toString(), the list's string form built from each
                // element's toString, rather than a nested list.
                manageAgentDetailUploadBean.setPatchList(submitPath.toString());


                // Serialised before the fee check. This same JSON is uploaded unchanged when no
                // negative profit is reported.
                String info = new Gson().toJson(manageAgentDetailUploadBean);
                LogUtils.d(info);
                // The change goes to checkAgentFee first. Saving happens only through uploadData,
                // called from the callback below.
                String url = URLManager.BASE_URL + "pmsagentinfo/checkAgentFee.action";
                try {
                    OkGo.<String>post(url)
                            .params("requestData", Des3Util.encode(info)
                            )
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    getTipDialog().dismiss();
                                    try {
                                        System.out.println(new JSONObject(s));
                                        JSONObject jsonObject = new JSONObject(s);
                                        String encodeStr = jsonObject.getString("responseData");
                                        String decode = Des3Util.decode(encodeStr);
                                        JsonUtil.i("tag-----------", decode);
                                        ManageAgentMinusBean manageAgentMinusBean = new Gson().fromJson(decode, ManageAgentMinusBean.class);
                                        String code = manageAgentMinusBean.getCode();
                                        if (code.equals("0000")) {
                                            ManageAgentMinusBean.ResponseBean response1 = manageAgentMinusBean.getResponse();
                                            // When isDebtFee is "true", the user chooses between
                                            // two buttons. The positive one opens
                                            // AgentMinusProfitActivity with the decoded reply and
                                            // uploads nothing. The negative one marks the bean
                                            // with isDebtFee and the returned agent and merc debt
                                            // lists, then uploads. A null isDebtFee throws and is
                                            // caught below.
                                            if (response1.getIsDebtFee().equals("true")) {
                                                ColorDialog mDialog = new ColorDialog(mContext);
                                                mDialog.setTitle("警告");
                                                mDialog.setContentText("您修改后的账户存在负利润，是否继续提交？")
                                                        .setAnimationEnable(true)
                                                        .setColor(ContextCompat.getColor(mContext, R.color.white))
                                                        .setCancelable(false);
                                                mDialog.setPositiveListener("前往查看", new ColorDialog.OnPositiveListener() {
                                                    @Override
                                                    public void onClick(ColorDialog dialog) {
                                                        dialog.dismiss();
                                                        Intent intent = new Intent(mContext, AgentMinusProfitActivity.class);
                                                        intent.putExtra("data", decode);
                                                        startActivity(intent);
                                                    }
                                                }).setNegativeListener("继续提交", new ColorDialog.OnNegativeListener() {
                                                    @Override
                                                    public void onClick(ColorDialog dialog) {
                                                        dialog.dismiss();
                                                        getTipDialog().show();
                                                        manageAgentDetailUploadBean.setIsDebtFee("true");
                                                        manageAgentDetailUploadBean.setAgentDebtList(response1.getAgent());
                                                        manageAgentDetailUploadBean.setMercDebtList(response1.getMerc());
                                                        // The bean is serialised again because the debt
                                                        // fields were added after info was built.
                                                        String infoAdd = new Gson().toJson(manageAgentDetailUploadBean);
                                                        uploadData(infoAdd);
                                                    }
                                                })
                                                        .show();
                                            } else {
                                                // The tip dialog was dismissed on entry to this
                                                // callback, so it is shown again while uploadData
                                                // runs, and uploadData dismisses it.
                                                getTipDialog().show();
                                                uploadData(info);
                                            }
                                        } else {
                                            try {
                                                ErrorDialogUtil.showAlertDialog(mContext, manageAgentMinusBean.getMsg());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtil.ToastShort(mContext, manageAgentMinusBean.getMsg());
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    getTipDialog().dismiss();
                                    ToastUtil.ToastShort(mContext, "服务器异常");
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.info_set:
                // Opens the image screen as type "1" with the current sfz image values. mResponse1
                // must already be loaded, or this throws.
                intent.putExtra("type", "1");
                intent.putExtra("frsfz_f", mResponse1.getFrsfz_f());
                intent.putExtra("frsfz_z", mResponse1.getFrsfz_z());
                intent.setClass(mContext, ManageAgentUploadPicActivity.class);
                startActivity(intent);
                break;
            case R.id.card_set:
                // Opens the same image screen as type "2" with the current settlement-card image
                // values. It has the same need for a loaded mResponse1.
                intent.putExtra("type", "2");
                intent.putExtra("jsyhk_z", mResponse1.getJsyhk_z());
                intent.putExtra("jsyhk_f", mResponse1.getJsyhk_f());
                intent.setClass(mContext, ManageAgentUploadPicActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_add:
                // Opens AgentExbandFeeActivity for the loaded agent. Rows added there come back
                // through its static saveMap, which submit reads.
                startActivity(new Intent(this, AgentExbandFeeActivity.class).
                        putExtra("selectAgentNum", mSelectAgent));
                break;
            case R.id.tv_city:
                try {
                    // Fetches the cities for the current proCode. The reply opens showCityDialog
                    // through processBusinessWork.
                    requestData(CITY_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_head_bank:
                // The first tap fetches the head-bank list. Later taps reuse the cached
                // bankResponseDTOList and open the dialog directly.
                tvHeadBank.setText("");
                if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
                    try {
                        requestData(BANK_CODE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showBankDialog();
                }
                break;
            case R.id.tv_branch_bank:
                // The branch lookup needs, in order, a city text, a head-bank text and a head-bank
                // id, because requestBranch sends cityId and bankId.
                if (tvCity.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择开户城市");
                    return;
                }
                if (tvHeadBank.getText().toString().equals("")) {
                    ToastUtil.ToastShort(mContext, "请选择总行名称");
                    return;
                }
                if (bankId == null || bankId.isEmpty()) {
                    ToastUtil.ToastShort(mContext, "未查询到总行id，请重新选择总行！");
                    return;
                }
                requestBranch();
                break;
        }
    }

    /**
     * Posts the final JSON, encoded by Des3Util, to saveAgentChangeInfo. On code "0000" it toasts
     * the server msg and closes the screen. Other codes show msg in an alert, falling back to a
     * toast.
     */
    public void uploadData(String json) {
        LogUtils.d(json);
        String url = URLManager.BASE_URL + "pmsagentinfo/saveAgentChangeInfo.action";
        try {
            OkGo.<String>post(url)
                    .params("requestData", Des3Util.encode(json)
                    )
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            getTipDialog().dismiss();
                            try {
                                System.out.println(new JSONObject(s));
                                JSONObject jsonObject = new JSONObject(s);
                                String encodeStr = jsonObject.getString("responseData");
                                String decode = Des3Util.decode(encodeStr);
                                LogUtils.d(decode);
                                JSONObject jsonObject1 = new JSONObject(decode);
                                if (jsonObject1.getString("code").equals("0000")) {
                                    ToastUtil.ToastShort(mContext, jsonObject1.getString("msg"));
                                    finish();
                                } else {
                                    try {
                                        ErrorDialogUtil.showAlertDialog(mContext, jsonObject1.getString("msg"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        ToastUtil.ToastShort(mContext, jsonObject1.getString("msg"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            getTipDialog().dismiss();
                            ToastUtil.ToastShort(mContext, "服务器异常");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one fee entry from four input views, each trimmed, with agentNum in both agent
     * fields. It is used for the first two prefer rows, while the other rows set the same fields
     * inline.
     */
    private ManageAgentDetailUploadBean.PosFeeList addNormalFee(String id, String agentNum, String eventnum,
                                                                EditText jjk, EditText jjkTop, EditText djk, EditText profit, String productType, String mercType) {
        ManageAgentDetailUploadBean.PosFeeList posFeeData = new ManageAgentDetailUploadBean.PosFeeList();
        posFeeData.setId(id);
        posFeeData.setAgentNumber(agentNum);
        posFeeData.setAgentNum(agentNum);
        posFeeData.setEventNum(eventnum);
        posFeeData.setT1DebitCardFee(jjk.getText().toString().trim());
        posFeeData.setT1DebitCardFixed(jjkTop.getText().toString().trim());
        posFeeData.setT1CreditCardFee(djk.getText().toString().trim());
        posFeeData.setProfitRatio(profit.getText().toString().trim());
        posFeeData.setProductType(productType);
        posFeeData.setMercType(mercType);
        return posFeeData;
    }

    /**
     * The submit checks run after the tip dialog is shown, so each failed check must dismiss it as
     * well as toast the message.
     */
    private void showToast(String tip) {
        ToastUtil.ToastShort(mContext, tip);
        getTipDialog().dismiss();
    }

    /**
     * Looks up branches by the current cityId and bankId as GET query parameters, with the user
     * token in a header. A non-empty reply goes to handleDataBranch, and an empty one is dropped.
     */
    private void requestBranch() {
        getTipDialog().show();
        String url = URLManager.branchUrl;
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("citycode", cityId);
        params.addQueryStringParameter("mainbank", bankId);
        params.addHeader("userToken", BaseApplication.getToken());
        System.out.println(params);
        XutilsHttp.get(params, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                getTipDialog().dismiss();
                AppLog.e(TAG, "result-----------------" + result.result);
                if (result.result != null && !result.result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result.result);
                        handleDataBranch(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                getTipDialog().dismiss();
                ToastUtil.ToastShort(mContext, "服务器连接异常，请稍候再试");
            }
        });
    }

    /**
     * Reads the branch array from the top-level "data" key into childList and opens the picker. A
     * reply without a response object or a data array throws JSONException, which the
     * requestBranch callback catches, so no dialog opens.
     */
    private void handleDataBranch(JSONObject jsonObject) throws JSONException {
        String code = jsonObject.getJSONObject("response").getString("code");
        JSONArray msgArr = jsonObject.getJSONArray("data");
        childList = FastJsonUtils.getList(msgArr.toString(), BranchResponseDTO.class);
        showbranchDialog();
    }

    /**
     * Shows childList with a keyword filter. Search keeps the branches whose names contain the
     * keyword, case-sensitive; for example, "East" keeps "East Road" and drops "West Road". An
     * empty keyword restores the full list. flag_fen tells the click handler which list the tapped
     * position belongs to.
     */
    private void showbranchDialog() {
        flag_fen = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageAgentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = dialog_view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = dialog_view.findViewById(R.id.relative);
        final EditText station_key_words = dialog_view.findViewById(R.id.station_key_words);
        final TextView search = dialog_view.findViewById(R.id.search);
        final LinearLayout no_order = dialog_view.findViewById(R.id.no_order);
        if (newchildBankList == null) {

            newchildBankList = new ArrayList<>();
        } else {
            newchildBankList.clear();
        }
        // With no branches, the search bar is hidden and the empty notice is shown.
        if (childList == null || childList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    flag_fen = 0;
                    branchSelectAdapter.setDatas(childList);
                } else {
                    flag_fen = 1;
                    if (newchildBankList == null) {
                        newchildBankList = new ArrayList<>();
                    } else {
                        newchildBankList.clear();
                    }
                    for (BranchResponseDTO bran : childList) {
                        if (bran.getName().contains(station_key_words.getText().toString())) {
                            newchildBankList.add(bran);
                        }
                    }
                    if (newchildBankList == null || newchildBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    branchSelectAdapter.setDatas(newchildBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard after each search so the filtered list is visible.
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // The search listener above refers to branchSelectAdapter but runs only on a tap, by which
        // time this assignment has happened.
        branchSelectAdapter = new BranchSelectAdapter(ManageAgentDetailActivity.this, childList);
        listView.setAdapter(branchSelectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to whichever list is on screen, so the last search decides
                // which list is read. The picked branch's name and joint bank code replace
                // branchName and banknum.
                if (flag_fen == 1) {
                    branchName = newchildBankList.get(position).getName();
                    banknum = newchildBankList.get(position).getAlliedBankCode();
                } else {
                    branchName = childList.get(position).getName();
                    banknum = childList.get(position).getAlliedBankCode();
                }


                tvBranchBank.setText(branchName);
                dialog.dismiss();
            }
        });
    }

    /**
     * Same filtered-picker pattern as the branch dialog, over bankResponseDTOList. It matches on
     * bankname and tracks the filter with headBranchFlag.
     */
    private void showBankDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ManageAgentDetailActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialog_view = inflater.inflate(R.layout.select_dialog, null);
        builder.setTitle("选择");
        builder.setView(dialog_view);
        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        builder.setCancelable(true);
        dialog.show();
        final ListView listView = dialog_view.findViewById(R.id.listView);
        final RelativeLayout relativeLayout = dialog_view.findViewById(R.id.relative);
        final EditText station_key_words = dialog_view.findViewById(R.id.station_key_words);
        final TextView search = dialog_view.findViewById(R.id.search);
        final LinearLayout no_order = dialog_view.findViewById(R.id.no_order);
        headBranchFlag = 0;
        if (filterResultBankList == null) {
            filterResultBankList = new ArrayList<>();
        } else {
            filterResultBankList.clear();
        }

        if (bankResponseDTOList == null || bankResponseDTOList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
            no_order.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
            no_order.setVisibility(View.GONE);
        }

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (station_key_words.getText().toString().equals("")) {
                    headBranchFlag = 0;
                    bankAdapter.setDatas(bankResponseDTOList);
                } else {
                    headBranchFlag = 1;
                    if (filterResultBankList == null) {
                        filterResultBankList = new ArrayList<>();
                    } else {
                        filterResultBankList.clear();
                    }
                    for (BankResponseDTO bran : bankResponseDTOList) {
                        if (bran.getBankname().contains(station_key_words.getText().toString())) {
                            filterResultBankList.add(bran);
                        }
                    }
                    if (filterResultBankList == null || filterResultBankList.size() == 0) {
                        no_order.setVisibility(View.VISIBLE);
                    } else {
                        no_order.setVisibility(View.GONE);
                    }
                    bankAdapter.setDatas(filterResultBankList);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Closes the soft keyboard after each head-bank search.
                imm.hideSoftInputFromWindow(station_key_words.getWindowToken(), 0);
            }
        });
        // Created after the search listener is set, but before any tap can run that listener.
        bankAdapter = new BankAdapter(ManageAgentDetailActivity.this, bankResponseDTOList);
        listView.setAdapter(bankAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a head bank stores its name and id, then empties the branch text and
                // banknum. A new branch must therefore be chosen before the bank code check in
                // submit passes.
                if (headBranchFlag == 1) {
                    headquarterName = filterResultBankList.get(position).getBankname();
                    bankId = filterResultBankList.get(position).getBankid();
                } else {
                    headquarterName = bankResponseDTOList.get(position).getBankname();
                    bankId = bankResponseDTOList.get(position).getBankid();
                }
                tvHeadBank.setText(headquarterName);
                tvBranchBank.setText("");
                banknum = "";
                dialog.dismiss();
            }
        });
    }
}
