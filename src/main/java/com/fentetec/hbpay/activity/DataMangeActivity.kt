/*
 * Shows a data dashboard: four rows that open other screens, a line chart of daily transaction
 * trends and a pie chart of transaction shares by type. onCreate builds both loading dialogs
 * first, then calls setLineChart and setPieChart, which each post their own request. Each request
 * sends Des3Util-encoded JSON carrying the agent number, decodes the responseData field of the
 * reply and parses it with Gson into LineBean or PieBean. A "0000" code fills the chart, any other
 * code toasts the server message, and an empty result swaps the chart for a placeholder text. The
 * line reply also sets the month label above the pie chart.
 */
package com.fentetec.hbpay.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.fentetec.hbpay.BaseApplication
import com.fentetec.hbpay.R
import com.fentetec.hbpay.config.URLManager
import com.fentetec.hbpay.fragment.LineBean
import com.fentetec.hbpay.fragment.PieBean
import com.fentetec.hbpay.utils.Des3Util
import com.fentetec.hbpay.utils.MyMarkerView
import com.fentetec.hbpay.utils.MyPieChart
import com.fentetec.hbpay.utils.ToastUtil
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.gson.Gson
import com.lidroid.xutils.util.LogUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds one loading dialog per request, so each network callback dismisses only its own dialog and
 * the two requests can finish in any order.
 */
class DataMangeActivity : AppCompatActivity() {
    /**
     * Loading dialog for the trend request; getLineData shows it and its onSuccess or onError
     * dismisses it.
     */
    private lateinit var tipDialog: QMUITipDialog// 网络请求
    /**
     * Loading dialog for the proportion request; setPieChart shows it and its onSuccess or onError
     * dismisses it.
     */
    private lateinit var pieDialog: QMUITipDialog// 网络请求
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_data_mange)
        // Both dialogs must exist before setLineChart and setPieChart run, because those call show
        // on these lateinit fields; moving these calls after them would throw
        // UninitializedPropertyAccessException.
        getTipDialog()
        getPieDialog()
        QMUIStatusBarHelper.translucent(this)
        findViewById<TextView>(R.id.top_title).text = "数据管理"
        findViewById<LinearLayout>(R.id.top_back_btn).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_agent_manage).setOnClickListener {
            startActivity(Intent(this,DataBusinessActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_business_manage).setOnClickListener {
            startActivity(Intent(this,DataAgentActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_terminal_manage).setOnClickListener {
            startActivity(Intent(this,TransManageActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.ll_profit_manage).setOnClickListener {
            startActivity(Intent(this,OpenActivity::class.java))
        }
        // Both requests start here and run side by side; there is no ordering between their
        // replies.
        setLineChart()
        setPieChart()
    }

    /**
     * Builds a loading dialog that neither an outside touch nor the back key can close, stores it
     * in pieDialog and returns it; onCreate ignores the return value and uses the field.
     */
    fun getPieDialog(): QMUITipDialog { //显示网络加载的加载框
        pieDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载...")
            .create()
        pieDialog.setCanceledOnTouchOutside(false)
        pieDialog.setCancelable(false)   //把回退事件禁用
        return pieDialog
    }
    /**
     * Same as getPieDialog but fills tipDialog, which the line-chart request uses.
     */
    fun getTipDialog(): QMUITipDialog { //显示网络加载的加载框
         tipDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("正在加载...")
            .create()
        tipDialog.setCanceledOnTouchOutside(false)
        tipDialog.setCancelable(false)   //把回退事件禁用
        return tipDialog
    }
    /**
     * Styles the pie chart, then posts the proportion request; the chart is filled later, in the
     * callback.
     */
    private fun setPieChart() {
        findViewById<MyPieChart>(R.id.pie_chart).description.text = ""
        findViewById<MyPieChart>(R.id.pie_chart).legend.textSize = 14f
        findViewById<MyPieChart>(R.id.pie_chart).legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        findViewById<MyPieChart>(R.id.pie_chart).legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        findViewById<MyPieChart>(R.id.pie_chart).legend.orientation = Legend.LegendOrientation.HORIZONTAL
        findViewById<MyPieChart>(R.id.pie_chart).legend.form = Legend.LegendForm.DEFAULT
        findViewById<MyPieChart>(R.id.pie_chart).legend.formSize = 12f
        findViewById<MyPieChart>(R.id.pie_chart).legend.formToTextSpace = 4f
        findViewById<MyPieChart>(R.id.pie_chart).legend.setDrawInside(false)
        findViewById<MyPieChart>(R.id.pie_chart).legend.textSize = 12f
        findViewById<MyPieChart>(R.id.pie_chart).isRotationEnabled = false  // 设置饼状图是否可以旋转(默认为true)
        findViewById<MyPieChart>(R.id.pie_chart).description.isEnabled = true  // 设置描述
        findViewById<MyPieChart>(R.id.pie_chart).setDrawEntryLabels(false)     // 是否绘制扇区标签
        findViewById<MyPieChart>(R.id.pie_chart).legend.isEnabled = true       // 设置标示，就是那个一组y的value的
        findViewById<MyPieChart>(R.id.pie_chart).animateXY(1000, 1000)   // 设置动画
        findViewById<MyPieChart>(R.id.pie_chart).setNoDataText("没有数据") //没有数据时显示的文字
        // Shown before the request; from here on, only the callbacks below close it.
        pieDialog.show()
        val map = HashMap<String, String>()
        // The body is a one-key JSON object, {"agentNum": value}, where the value is read from
        // BaseApplication under the key "user" with "" as the default.
        map["agentNum"] = BaseApplication.get("user","")
        val toJson = Gson().toJson(map)
        LogUtils.d(toJson)
        try {
            OkGo.post<String>(URLManager.BASE_URL + "datamanager/transProportionChart.action")
                .params("requestData", Des3Util.encode(toJson))
                .execute(object : StringCallback() {
                    // The dialog is dismissed before parsing, so it closes even if the reply
                    // cannot be decoded or parsed.
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        pieDialog.dismiss()
                        try {
                            // The raw reply is a JSON object whose responseData string is
                            // Des3Util-encoded; after decoding, it is parsed as PieBean.
                            val jsonObject1 = JSONObject(s)
                            val decode = Des3Util.decode(jsonObject1.getString("responseData"))
                            val fromJson = Gson().fromJson(decode, PieBean::class.java)
                            if (fromJson.code == "0000") {
                                val yValues: ArrayList<PieEntry> = ArrayList()
                                var money: Float = 0f
                                // An empty list hides the chart and shows the tv_pie placeholder
                                // instead; nothing else on the screen is touched.
                                if (fromJson.response.isEmpty()) {
                                    findViewById<TextView>(R.id.tv_pie).visibility = View.VISIBLE
                                    findViewById<MyPieChart>(R.id.pie_chart).visibility = View.GONE
                                    return
                                }
                                // Each of the four known type labels adds a fixed color, in the
                                // same order as its entry; a type outside these four adds no
                                // color.
                                var colors: ArrayList<Int> = ArrayList()
                                // Pattern "#.00" always gives two decimals but no forced leading
                                // digit: 1234.5 becomes "1234.50" and 0.5 becomes ".50".
                                val df2 = DecimalFormat("#.00")
                                for (i in 0 until fromJson.response.size) {
                                    // transAmount is a string; a value that is not a number makes
                                    // toFloat throw, and the outer catch only prints it, leaving
                                    // the chart without data.
                                    val amount = fromJson.response[i].transAmount.toFloat()
                                    var transType = fromJson.response[i].transType
                                    yValues.add(PieEntry(amount, transType))
                                    // Running total for the center text; for example, amounts
                                    // "100.25" and "50" give 150.25, shown as "交易总额\n150.25".
                                    money += fromJson.response[i].transAmount.toFloat()
                                    when (fromJson.response[i].transType) {
                                        "贷记卡" -> colors.add(Color.rgb(28, 142, 253))
                                        "借记卡" -> colors.add(Color.rgb(46, 196, 87))
                                        "智能匹配" -> colors.add(Color.rgb(252, 202, 14))
                                        "扫码" -> colors.add(Color.rgb(133, 68, 228))
                                    }
                                }
                                val dataSet = PieDataSet(yValues, "")
                                dataSet.sliceSpace = 3f
                                dataSet.selectionShift = 5f
                                dataSet.valueLinePart1OffsetPercentage = 80f
                                dataSet.valueLinePart1Length = 0.2f
                                dataSet.valueLinePart2Length = 0.4f
                                dataSet.colors = colors
                                dataSet.valueLinePart1OffsetPercentage = 80f
                                dataSet.valueLinePart1Length = 0.2f
                                dataSet.valueLinePart2Length = 0.4f
                                // Values are drawn outside the slices, joined to them by lines
                                // shaped by the valueLinePart settings above.
                                dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
                                val data = PieData(dataSet)
                                data.setValueTextSize(10f)
                                data.setValueTextColor(Color.BLUE)
                                data.setValueFormatter(PercentFormatter())
                                // If building the center text fails, the chart falls back to an
                                // empty center.
                                try {
                                    findViewById<MyPieChart>(R.id.pie_chart).centerText = generateCenterSpannableText(df2.format(money))
                                }catch (e:Exception){
                                    findViewById<MyPieChart>(R.id.pie_chart).centerText = ""
                                }
                                findViewById<MyPieChart>(R.id.pie_chart).data = data
                                findViewById<MyPieChart>(R.id.pie_chart).invalidate()
                            } else {
                                ToastUtil.ToastShort(this@DataMangeActivity, fromJson.msg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Any network or HTTP failure closes the dialog and shows a generic
                    // server-error toast; the chart keeps its no-data text.
                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        pieDialog.dismiss()
                        ToastUtil.ToastShort(this@DataMangeActivity, "服务器异常")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the two-line center text, a fixed caption over the formatted total. The span covers
     * the last 10 characters; for example, "150.25" gives a string of length 11, so the span runs
     * from 1 to 11. coerceAtLeast(0) keeps the start from going negative for shorter text. A
     * relative size of 1f leaves the text size unchanged.
     */
    private fun generateCenterSpannableText(market: String): SpannableString {
        val s = SpannableString("交易总额\n$market")
        s.setSpan(RelativeSizeSpan(1f), (s.length - 10).coerceAtLeast(0), s.length, 0)
        return s
    }
    /**
     * Configures axes, interaction and the marker, then calls getLineData, so the request starts
     * only after the chart is set up.
     */
    private fun setLineChart () {
        val xAxis = findViewById<LineChart>(R.id.line_chart).xAxis
        xAxis.position =
            XAxis.XAxisPosition.BOTTOM //设置x轴显示位置 默认在上方。XAxisPosition里有几个属性值 (位于顶部  底部  两侧  底部内侧)
        xAxis.setDrawGridLines(false) //设置是否显示x轴表格中的竖线  默认true
        xAxis.setDrawAxisLine(false) //设置是否显示x轴 默认true
        xAxis.granularity = 1f // 设置x轴刻度的最小间隔
        val leftAxis =
            findViewById<LineChart>(R.id.line_chart).axisLeft // 获得左侧侧坐标轴的方法(还有右侧轴 getAxisRight())
        leftAxis.setDrawAxisLine(false) // 设置是否显示Y轴 默认true(包括左侧的 0.0 值的轴)
        leftAxis.enableGridDashedLine(20f, 10f, 0f) // 设置这条Y轴为虚线样式的网格线
        findViewById<LineChart>(R.id.line_chart).axisLeft.setStartAtZero(false) //Y轴开始数值是否问从0开始显示
        leftAxis.xOffset = 10f // 设置Y轴标签的水平偏移
        val rightAxis =
            findViewById<LineChart>(R.id.line_chart).axisRight // 获得右侧小标方法
        rightAxis.isEnabled = false //是否显示右侧下标值 默认true
        rightAxis.setDrawGridLines(false)
        //设置右侧坐标轴是否绘制横向网格（图表内部的横线）
        findViewById<LineChart>(R.id.line_chart).setTouchEnabled(false) //设置是否可以触摸  默认true
        findViewById<LineChart>(R.id.line_chart).setDrawGridBackground(false) //是否显示表格颜色  默认false
        findViewById<LineChart>(R.id.line_chart).setDrawBorders(false) //设置是否显示图表的边框   默认false
        findViewById<LineChart>(R.id.line_chart).setDrawMarkers(true) //设置是否显示每个点击点的Y的坐标提示框
        findViewById<LineChart>(R.id.line_chart).description.isEnabled = true //设置图表描述信息  默认true 右下角纵向显示
        findViewById<LineChart>(R.id.line_chart).isDragEnabled = true    // 是否可以拖拽
        // This is the View method, which shifts the whole view 10 px horizontally; it does not set
        // chart padding.
        findViewById<LineChart>(R.id.line_chart).offsetLeftAndRight(10) //设置左右偏移量
        findViewById<LineChart>(R.id.line_chart).setNoDataText("没有数据") //没有数据时显示的文字
        findViewById<LineChart>(R.id.line_chart).setTouchEnabled(true) //设置是否可以触摸  默认true
        findViewById<LineChart>(R.id.line_chart).isDragEnabled = true //是否可以拖拽
        findViewById<LineChart>(R.id.line_chart).setScaleEnabled(false) //是否可以缩放
        findViewById<LineChart>(R.id.line_chart).isScaleXEnabled = false  //是否可以缩放 仅x轴
        findViewById<LineChart>(R.id.line_chart).isScaleYEnabled = false //是否可以缩放 仅y轴
        findViewById<LineChart>(R.id.line_chart).setPinchZoom(false) //设置x轴和y轴能否同时缩放 默认是否
        findViewById<LineChart>(R.id.line_chart).isDoubleTapToZoomEnabled = true  //是否可以双击缩放
        findViewById<LineChart>(R.id.line_chart).isHighlightPerDragEnabled = false
        findViewById<LineChart>(R.id.line_chart).isDragDecelerationEnabled = true
        val l = findViewById<LineChart>(R.id.line_chart).legend
        l.isEnabled = false // 设置标示，就是那个一组y的value的
        // The marker is bound to the chart so it can keep itself inside the chart's bounds when a
        // point is highlighted.
        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        mv.setChartView(findViewById<LineChart>(R.id.line_chart)) // For bounds control
        findViewById<LineChart>(R.id.line_chart).marker = mv
        findViewById<LineChart>(R.id.line_chart).description.text = ""     // 描述文字内容
        getLineData()
    }
    /**
     * Posts the trend request with the same body as the pie request, then turns the two reply
     * lists into the month labels and the line data.
     */
    private fun getLineData() {
        tipDialog.show()
        val map = HashMap<String, String>()
        map["agentNum"] = BaseApplication.get("user","")
        val toJson = Gson().toJson(map)
        LogUtils.d(toJson)
        try {
            OkGo.post<String>(URLManager.BASE_URL + "datamanager/tradingTrendChart.action")
                .params("requestData", Des3Util.encode(toJson))
                .execute(object : StringCallback() {
                    override fun onSuccess(s: String, call: Call, response: Response) {
                        tipDialog.dismiss()
                        try {
                            val jsonObject1 = JSONObject(s)
                            val decode = Des3Util.decode(jsonObject1.getString("responseData"))
                            val fromJson = Gson().fromJson(decode, LineBean::class.java)
                            if (fromJson.code == "0000") {
                                // list1 holds the agentTrans series and list2 the mercTrans
                                // series; both are var because the shorter one is replaced by a
                                // padded copy below.
                                var list1 = fromJson.response.agentTrans
                                var list2 = fromJson.response.mercTrans
                                // The placeholder is shown only when both series are empty; a
                                // single non-empty series is still drawn.
                                if (list2.isEmpty() && list1.isEmpty()) {
                                    findViewById<TextView>(R.id.tv_line).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.ll_line).visibility = View.GONE
                                    return
                                }
                                try {
                                    if (fromJson.response.agentTrans.isNotEmpty()) {
                                        // The month label comes from the first entry of
                                        // agentTrans, or of mercTrans if agentTrans is empty.
                                        // selectDate is split on "-" and parts 0 and 1 are shown
                                        // as year and month. With fewer than two parts, indexing
                                        // throws, which also skips the padding below.
                                        val split = fromJson.response.agentTrans[0].selectDate.split("-")
                                        findViewById<TextView>(R.id.tv_time).text = "${split[0]}年-${split[1]}月"
                                        // The line reply also writes the pie chart's month label;
                                        // the pie request does not set it.
                                        findViewById<TextView>(R.id.tv_pie_time).text = "${split[0]}年-${split[1]}月"
                                    } else {
                                        val split = fromJson.response.mercTrans[0].selectDate.split("-")
                                        findViewById<TextView>(R.id.tv_time).text = "${split[0]}年-${split[1]}月"
                                        findViewById<TextView>(R.id.tv_pie_time).text = "${split[0]}年-${split[1]}月"
                                    }
                                    // Pads the shorter series to the length of the longer one, so
                                    // both lines share x indexes. For example, with 3 agent items
                                    // and 5 merchant items, list1 becomes 5 items: the 3
                                    // originals, then two new beans with amount "0" and the dates
                                    // of merchant items 3 and 4. When the sizes are equal, the
                                    // else branch runs and list2 becomes a copy of itself.
                                    if (list2.size > list1.size) {
                                        var list3: ArrayList<LineBean.ResponseBean.TransBean> = ArrayList()
                                        list3.addAll(list2)
                                        // Overwrites the copied longer list's first positions with
                                        // the shorter list's items; the same objects are reused,
                                        // not cloned.
                                        for (index in 0 until list1.size) {
                                            list3[index] = list1[index]
                                        }
                                        for (index in list1.size until list2.size) {
                                            val transBean = LineBean.ResponseBean.TransBean()
                                            transBean.selectDate = list2[index].selectDate
                                            transBean.transAmount = "0"
                                            list3[index] = transBean
                                        }
                                        list1 = list3
                                    } else {
                                        var list3: ArrayList<LineBean.ResponseBean.TransBean> = ArrayList()
                                        list3.addAll(list1)
                                        for (index in 0 until list2.size) {
                                            list3[index] = list2[index]
                                        }
                                        for (index in list2.size until list1.size) {
                                            val transBean = LineBean.ResponseBean.TransBean()
                                            transBean.selectDate = list1[index].selectDate
                                            transBean.transAmount = "0"
                                            list3[index] = transBean
                                        }
                                        list2 = list3
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                try {
                                    // Chart errors are caught separately, so a bad amount string
                                    // leaves the chart empty instead of ending the callback.
                                    findViewById<LineChart>(R.id.line_chart).data = generateDataLine(list1, list2)
                                    findViewById<LineChart>(R.id.line_chart).invalidate()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                ToastUtil.ToastShort(this@DataMangeActivity, fromJson.msg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(call: Call?, response: Response?, e: Exception?) {
                        super.onError(call, response, e)
                        tipDialog.dismiss()
                        ToastUtil.ToastShort(this@DataMangeActivity, "服务器异常")
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Sets an x-axis formatter that maps each x index to a day taken from the dates, then builds
     * one line per non-empty series. Point i of each series sits at x = i, so the two series line
     * up only if they have the same length, which getLineData's padding arranges.
     */
    private fun generateDataLine(agent: List<LineBean.ResponseBean.TransBean>,mercTrans: List<LineBean.ResponseBean.TransBean>): LineData {
        try {
            findViewById<LineChart>(R.id.line_chart).xAxis.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (agent.isEmpty() && mercTrans.isEmpty()) {
                        super.getFormattedValue(value)
                    }else{
                        // The axis value is rounded up to an index: 1.3 and 2.0 both give 2, which
                        // shows the third part of that entry's selectDate. The dates come from
                        // agent only when it is strictly longer; otherwise, including equal
                        // lengths after padding, they come from mercTrans.
                        val index = Math.ceil(value.toDouble()).toInt()
                    if (agent.size>mercTrans.size){
                        agent[index].selectDate.split("-")[2]
                    }else{
                        mercTrans[index].selectDate.split("-")[2]
                    }}
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        val values = ArrayList<Entry>()
        // Agent amounts become green points at x = 0, 1, 2, …, each tagged with a fixed label
        // string as the entry data.
        if (agent.isNotEmpty()){
            for (i in 0 until agent.size) {
                val amount = agent[i].transAmount.toFloat()
                values.add(Entry(i.toFloat(), amount, "直营交易"))
            }
        }
        val set1 = LineDataSet(values, "")
        set1.lineWidth = 1.5f
        set1.circleRadius = 3.5f
        set1.circleHoleRadius = 3.5f
        set1.color = Color.rgb(71, 175, 105)
        set1.highLightColor = Color.rgb(71, 175, 105)
        set1.setCircleColor(Color.rgb(71, 175, 105))
        set1.setDrawValues(false)
        set1.setDrawFilled(false)
        set1.formSize = 7.0f
        set1.valueTextSize = 7.0f
        val values2 = ArrayList<Entry>()
        // Merchant amounts become blue points on the same x positions.
        if (mercTrans.isNotEmpty()){
            for (i in 0 until mercTrans.size) {
                val amount = mercTrans[i].transAmount.toFloat()
                values2.add(Entry(i.toFloat(), amount, "代理   交易"))
            }
        }
        val set2 = LineDataSet(values2, "")
        set2.lineWidth = 1.5f
        set2.circleRadius = 3.5f
        set2.circleHoleRadius = 3.5f
        set2.color = Color.rgb(19, 146, 249)
        set2.setCircleColor(Color.rgb(19, 146, 249))
        set2.setDrawValues(false)
        set2.setDrawFilled(false)
        set2.formSize = 7.0f
        set2.valueTextSize = 7.0f

        // A dataset is added only for a non-empty series, so a single series yields a single line;
        // after successful padding, both series are non-empty.
        val dataSets: ArrayList<ILineDataSet> = java.util.ArrayList()
        if (agent.isNotEmpty()){
            dataSets.add(set1)
        }
        if (mercTrans.isNotEmpty()){
            dataSets.add(set2)
        }// add the datasets 添加数据来源
        return LineData(dataSets)
    }
}
