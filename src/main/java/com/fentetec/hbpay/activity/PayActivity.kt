/*
 * Withdrawal screen where the user enters an amount, sees the credited amount that the server
 * calculates, and submits the withdrawal. The intent extras "type", "title" and "withdrawAmount"
 * set the mode, the header and the upper limit. Each edit to the amount field calls getCharge,
 * which updates tv_realmoney. The next button validates the field and then calls getPay, which
 * picks its endpoint from "type". Both requests serialize a map holding agentNum (the stored
 * "user" value), encrypt it with Des3Util as "requestData", and decrypt the JSON reply's
 * "responseData" into a JSON object with code, msg and response.
 */
package com.fentetec.hbpay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fentetec.hbpay.BaseActivity
import com.fentetec.hbpay.BaseApplication
import com.fentetec.hbpay.R
import com.fentetec.hbpay.config.URLManager
import com.fentetec.hbpay.utils.Des3Util
import com.fentetec.hbpay.utils.ToastUtil
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class PayActivity : BaseActivity() {
    @SuppressLint("SetTextI18n")
    override fun initView() {

        val title = findViewById<TextView>(R.id.top_title)
        title.text = intent.getStringExtra("title")

        findViewById<LinearLayout>(R.id.top_back_btn).setOnClickListener{finish()}
        val withdrawAmount = intent.getStringExtra("withdrawAmount")

        // Any type other than 1 fixes the amount at withdrawAmount and disables editing. The
        // watcher is attached only further down, so this setText does not fire it, and getCharge
        // is called directly to show the credited amount at once.
        if (intent.getIntExtra("type",1)!=1) {
            findViewById<TextView>(R.id.tv_all).visibility = View.GONE
            findViewById<EditText>(R.id.et_money).setEnabled(false)
            findViewById<EditText>(R.id.et_money).setText(withdrawAmount+"元")
            getCharge(withdrawAmount)
        }else{
            // In type 1 the field starts empty and the hint shows the limit; tapping tv_all fills
            // in the full limit.
            findViewById<EditText>(R.id.et_money).hint="本次最多可提取"+withdrawAmount+"元"
        }

        findViewById<TextView>(R.id.tv_all).setOnClickListener{
            findViewById<EditText>(R.id.et_money).setText(withdrawAmount)
        }
        findViewById<ImageView>(R.id.top_right_btn).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.top_right_btn).setBackgroundResource(R.drawable.detail)
        findViewById<ImageView>(R.id.top_right_btn).setOnClickListener {
            // The detail screen receives the same type and title, so it matches this screen's
            // mode.
            startActivity(Intent(mContext,PayDetailActivity::class.java).putExtra("type",intent.getIntExtra("type",1)).putExtra("title",intent.getStringExtra("title")))
        }

        findViewById<EditText>(R.id.et_money).addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Each change to the text, typed or set, sends a calculateBalance request. The "元"
            // suffix added in the fixed-amount mode is stripped before sending; for example "30元"
            // is sent as "30". An empty field shows zero without a request.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length>0){
                    getCharge(s.toString().replace("元",""))
                }else{
                    findViewById<TextView>(R.id.tv_realmoney).setText("到账金额：0元")
                }
            }
        })

        findViewById<Button>(R.id.bt_next).setOnClickListener{
            if (findViewById<EditText>(R.id.et_money).text.toString().length == 0){
                ToastUtil.ToastShort(mContext,"提现金额不能为空")
                return@setOnClickListener
            }

            if ((findViewById<EditText>(R.id.et_money).text.toString().replace("元","").toDoubleOrNull() ?: 0.0) == 0.0){
                ToastUtil.ToastShort(mContext,"提现金额不能为0")
                return@setOnClickListener
            }

            // The comparison is numeric. For example, "50" against a limit of "30" gives 50.0 >
            // 30.0, which is rejected.
            if (findViewById<EditText>(R.id.et_money).text.toString().replace("元","").toDouble()>withdrawAmount.toDouble()){
                ToastUtil.ToastShort(mContext,"提现金额不能大于可提现金额")
                return@setOnClickListener
            }



            getPay()
        }
    }

    /**
     * The withdrawAmount parameter is the amount to price, not the intent extra. On code "0000"
     * the server's "response" string is shown as the credited amount; otherwise its msg is
     * toasted.
     */
    private fun getCharge(withdrawAmount:String ){
        val map = HashMap<String,String>()
        val userStr = BaseApplication.get("user","")
        map.put("agentNum",userStr)
        map.put("withdrawAmount",withdrawAmount)

        val gson = Gson()
        val requestStr = gson.toJson(map)
        println(requestStr)
        // This catch covers exceptions thrown while building or encrypting the request, not
        // failures reported later through the callbacks.
        try {
            OkGo.post<String>(URLManager.BASE_URL+"walletmanager/calculateBalance.action")
                .params("requestData", Des3Util.encode(requestStr))
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {

                        try {

                            val encryStr = JSONObject(s).getString("responseData")
                            val decodeStr = Des3Util.decode(encryStr)
                            println("计算费率=========$decodeStr")
                            val json = JSONObject(decodeStr)
                            if (json.getString("code") == "0000") {
                                val realMoney = json.getString("response")

                                findViewById<TextView>(R.id.tv_realmoney).setText("到账金额："+realMoney+"元")

                            }else{
                                ToastUtil.ToastShort(mContext,json.getString("msg"))
                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onError(call: Call, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        ToastUtil.ToastShort(mContext,"计算到账金额失败")
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPay(){

        // The progress dialog is dismissed in both onSuccess and onError, so it closes however the
        // request ends.
        tipDialog.show()
        val map = HashMap<String,String>()
        val userStr = BaseApplication.get("user","")
        map.put("agentNum",userStr)

        // The three vals have no initializer, so each when branch must assign all three exactly
        // once.
        val url:String
        val key:String
        val value:String
        // Type 1 sends profitAmount to profitWithdraw. Type 2 sends eventPatchAmount with
        // withdrawType "patch", and any other type sends it with "event"; both go to
        // eventPatchWithdraw.
        when(intent.getIntExtra("type",1)){

            1->{
                url = URLManager.BASE_URL+"walletmanager/profitWithdraw.action"
                key = "profitAmount"

                value = findViewById<EditText>(R.id.et_money).text.toString().replace("元","")
            }
            2->{
                url = URLManager.BASE_URL+"walletmanager/eventPatchWithdraw.action"
                map.put("eventPatchAmount",findViewById<EditText>(R.id.et_money).text.toString().replace("元",""))
                key = "withdrawType"

                value = "patch"
            }
            else ->{
                url = URLManager.BASE_URL+"walletmanager/eventPatchWithdraw.action"
                map.put("eventPatchAmount",findViewById<EditText>(R.id.et_money).text.toString().replace("元",""))
                key = "withdrawType"

                value = "event"
            }
        }

        map.put(key,value)

        val gson = Gson()
        val requestStr = gson.toJson(map)
        println(requestStr)
        try {
            OkGo.post<String>(url)
                .params("requestData", Des3Util.encode(requestStr))
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {

                        // Dismissing before parsing ensures the dialog is closed even if decoding
                        // throws.
                        tipDialog.dismiss()
                        try {

                            val encryStr = JSONObject(s).getString("responseData")
                            val decodeStr = Des3Util.decode(encryStr)
                            println("计算费率=========$decodeStr")
                            val json = JSONObject(decodeStr)
                            // On success the screen finishes. The server's msg is toasted whether
                            // or not the code is "0000".
                            if (json.getString("code") == "0000") {
                                finish()
                            }

                            ToastUtil.ToastShort(mContext,json.getString("msg"))

                        } catch (e: Exception) {
                            // A reply that is not the expected encrypted envelope lands here and
                            // shows the generic server error toast.
                            e.printStackTrace()
                            ToastUtil.ToastShort(mContext,"服务器异常")
                        }

                    }

                    override fun onError(call: Call, response: Response?, e: Exception) {
                        super.onError(call, response, e)
                        ToastUtil.ToastShort(mContext,"服务器异常")
                        tipDialog.dismiss()
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getDialog(): Dialog {
        throw NullPointerException()
    }

    override fun filter(): Boolean {
        return false
    }

    /**
     * The body is empty; this screen makes its requests through getCharge and getPay.
     */
    override fun requestData(type: Int, vararg strings: String) {

    }

    override fun processBusinessWork(activity: Activity?, json: JSONObject?, type: Int, vararg strings: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because every findViewById there looks up views
        // in it.
        setContentView(R.layout.activity_pay)

        initView()
    }
}
