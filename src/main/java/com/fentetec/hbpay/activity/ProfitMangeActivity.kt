/*
 * A menu screen with a translucent status bar and a fixed title. The back button finishes the
 * activity, ll_agent_manage opens NewOrderActivity, and ll_business_manage opens
 * SearchProfitActivity.
 */
package com.fentetec.hbpay.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fentetec.hbpay.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class ProfitMangeActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profit_mange)
        QMUIStatusBarHelper.translucent(this)
        findViewById<TextView>(R.id.top_title).text = "利润管理"
        findViewById<LinearLayout>(R.id.top_back_btn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        findViewById<LinearLayout>(R.id.ll_agent_manage).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // this@ProfitMangeActivity is required because a bare "this" inside the object
                // expression is the click listener, not a Context.
                startActivity(Intent(this@ProfitMangeActivity, NewOrderActivity::class.java))
            }

        })
        findViewById<LinearLayout>(R.id.ll_business_manage).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@ProfitMangeActivity, SearchProfitActivity::class.java))
            }

        })
    }
}
