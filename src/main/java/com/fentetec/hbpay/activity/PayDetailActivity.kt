/*
 * Shows a list of payment records for one of three kinds chosen by the "type" intent extra.
 * onCreate sets the layout and calls initView, which titles the screen and starts getCharge.
 * getCharge sends the agent number and an optional selectType to one of two endpoints, with the
 * JSON passed through Des3Util.encode as the requestData field. On success it decodes the reply
 * and hands the list to HistoryAdapter, shows the empty view, or shows the server's message.
 * HistoryAdapter reads the screen title to choose which record fields each row shows.
 */
package com.fentetec.hbpay.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.fentetec.hbpay.BaseActivity
import com.fentetec.hbpay.BaseApplication
import com.fentetec.hbpay.R
import com.fentetec.hbpay.config.URLManager
import com.fentetec.hbpay.entity.PayDetailBean
import com.fentetec.hbpay.utils.Des3Util
import com.fentetec.hbpay.utils.ToastUtil
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback

import java.util.HashMap

import okhttp3.Call
import okhttp3.Response

import org.json.JSONObject

class PayDetailActivity:BaseActivity() {
    override fun processBusinessWork(activity: Activity?, json: JSONObject?, type: Int, vararg strings: String?) {

    }

    override fun requestData(type: Int, vararg strings: String?) {

    }

    override fun filter(): Boolean {
        return  false
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // The "明细" suffix added here is stripped again by HistoryAdapter for each row, and this
        // full title text is what getCharge passes to the adapter.
        findViewById<TextView>(R.id.top_title).text = intent.getStringExtra("title") + "明细"
        findViewById<LinearLayout>(R.id.top_back_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // The layout manager is set before getCharge runs, so the adapter assigned later in the
        // async callback can lay out rows.
        findViewById<RecyclerView>(R.id.rl_detail).layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)

        // A missing "type" extra defaults to 1, the advance endpoint.
        getCharge(intent.getIntExtra("type",1))
    }

    private fun getCharge(type: Int) {
        // The dialog is dismissed in both onSuccess and onError.
        tipDialog.show()
        val listmap = HashMap<String,String>()
        listmap.put("agentNum",BaseApplication.get("user",""))
        var url=""
        // For type 1, only agentNum goes to the advance endpoint. For type 2, selectType "patch"
        // is added. Any other value, such as 0 or 3, adds selectType "event" on the same cash-back
        // endpoint.
        when(type){
            1->{ url = URLManager.BASE_URL + "advance/selectadvance.action"}
            2->{listmap.put("selectType","patch")
        url = URLManager.BASE_URL + "walletmanager/getCashBackDatils.action"}
            else->{listmap.put("selectType","event")
                url = URLManager.BASE_URL + "walletmanager/getCashBackDatils.action"}
        }

        val json = Gson().toJson(listmap)
        println(json)
        try {
            OkGo.post<String>(url)
                .params("requestData", Des3Util.encode(json)).execute(object :StringCallback(){
                override fun onSuccess(s: String, call: Call, response: Response) {
                    tipDialog.dismiss()
                    try {
                        // The reply's responseData field holds the encoded payload. Once decoded,
                        // that JSON text is read twice: as a JSONObject for code and msg, and by
                        // Gson into PayDetailBean.
                        val data = Des3Util.decode(JSONObject(s).getString("responseData"))
                        println(data)
                        val obj = JSONObject(data)
                        if(obj.getString("code") == "0000"){
                            val bean = Gson().fromJson<PayDetailBean>(data, PayDetailBean::class.java)
                            // An empty list attaches no adapter. Instead, the RecyclerView is
                            // hidden and ll_empty is shown.
                            if(bean.response.isNotEmpty()){
                                findViewById<RecyclerView>(R.id.rl_detail).adapter = HistoryAdapter(mContext,bean.response,findViewById<TextView>(R.id.top_title).text.toString())
                            }else{
                                findViewById<RecyclerView>(R.id.rl_detail).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.ll_empty).visibility = View.VISIBLE
                            }

                        }
                        else {
                            // Any code other than "0000" leaves the list untouched and only shows
                            // the server's msg field.
                            ToastUtil.ToastShort(mContext,obj.getString("msg"))
                        }
                    } catch (e:Exception){
                        // Decode or parse failures are printed and the empty view is shown; the
                        // dialog was already dismissed above.
                        e.printStackTrace()
                        findViewById<RecyclerView>(R.id.rl_detail).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.ll_empty).visibility = View.VISIBLE
                    }
                }

                // response is null when the request fails before the server answers
                override fun onError(call: Call, response: Response?, e: Exception) {
                    super.onError(call, response, e)
                    tipDialog.dismiss()
                    ToastUtil.ToastShort(mContext,"服务器异常")
                }
            })

        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_detail)
        // initView must run after setContentView, or its findViewById calls find no views.
        initView()
    }

    override fun getDialog(): Dialog {
        return null!!
    }

    /**
     * The title decides which PayDetailBean fields each row displays. The adapter holds the given
     * list and does not copy it.
     */
    class HistoryAdapter(val context: Context,
                         var list: List<PayDetailBean.ResponseBean>,
                         var title:String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @SuppressLint("SetTextI18n")
        @RequiresApi(19)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
           // Each row shows the screen title with "明细" removed.
           holder.itemView.findViewById<TextView>(R.id.tv_title).text = title.replace("明细","")
            // For example, a title containing "分润", such as "分润明细", shows createTime and money.
            // Any other title shows withdrawTime and withdrawAmount.
            if(title.contains("分润")){
                holder.itemView.findViewById<TextView>(R.id.tv_time).text = list[position].createTime
                holder.itemView.findViewById<TextView>(R.id.tv_money).text = list[position].money
            }else{
                holder.itemView.findViewById<TextView>(R.id.tv_time).text = list[position].withdrawTime
                holder.itemView.findViewById<TextView>(R.id.tv_money).text = list[position].withdrawAmount
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Passing the parent with false takes layout params from the RecyclerView without
            // attaching the row, which the RecyclerView does itself.
            val view = LayoutInflater.from(context).inflate(R.layout.pay_item, parent, false)
            return MyHolder(view)
        }

        inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    }


}
