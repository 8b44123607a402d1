/*
 * Runs a screen for entering a new bill or editing one passed in the Intent, showing its category,
 * remark, date, time and amount next to a custom number keyboard inside a bottom sheet. onCreate
 * inflates the binding, wires the toolbar and back handling, then calls initViews before
 * onItemRestore, because initViews swaps in the Intent bill that onItemRestore displays. For new
 * bills only, initViews may preload an interstitial and record that in interstitialPending.
 * hideKeyboardAndExpandSheet and updateKeyboardToggle keep the soft keyboard, the sheet and the
 * toggle button's icon and tag consistent.
 */
package com.torrenix.ui.daily

import app.ad.AdTrackUtils
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import app.bookkeeping.daily.BottomSheetCallback
import app.bookkeeping.daily.DailyInputCallback
import app.bookkeeping.daily.DailyInputClickListener
import app.bookkeeping.daily.FocusChangeHandler
import app.config.RemoteConfig
import app.listeners.ClickActionListener
import app.splash.AdBaseActivity
import app.bill.Bill
import app.bill.CategoryStore
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hg.moneymanager.budgetapp.R
import app.bookkeeping.daily.CategoryDialog
import app.bookkeeping.daily.KeyboardListener
import com.hg.moneymanager.budgetapp.databinding.ActivityDailyInputBinding
import debug.DebugFlags
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import app.ads.TaskQueues
import app.util.AppHelpers

/**
 * 记账输入 Activity
 * 
 * 独立页面版记账输入组件，支持:
 * - 通过 Intent 接收 Bill 对象进行编辑
 * - 按间隔预加载记账完成插屏广告
 */
class DailyInputActivity : AdBaseActivity(), KeyboardListener {

  /**
   * Assigned at the start of onCreate; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: ActivityDailyInputBinding
  
  companion object {
    const val DEFAULT_ZERO = 0
  }
  
  // 当前正在编辑的账单项，不可为空，初始为一个空的 Bill 对象
  @JvmField
  var currentItem: Bill = Bill()
  
  // 标记是否从 Intent 中获取到了账单对象。如果未获取到，说明是新增；否则为编辑
  @JvmField
  var hasIntentItem = false
  
  // 标记是否预加载广告
  @JvmField
  var interstitialPending = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    
    // The binding must exist before initViews and onItemRestore run, since both read every view
    // through it.
    binding = ActivityDailyInputBinding.inflate(layoutInflater)
    setContentView(binding.root)
    
    // 绑定 Toolbar 并配置返回按钮
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    binding.toolbar.setNavigationOnClickListener(DailyInputClickListener(this, 0))
    
    // 初始化视图
    initViews()
    
    // 注册返回键回调，根据键盘状态决定返回行为
    @Suppress("UNCHECKED_CAST")
    onBackPressedDispatcher.addCallback(this, true, DailyInputCallback(this, 2) as OnBackPressedCallback.() -> Unit)
    
    // 恢复传入的数据
    onItemRestore()
  }
  
  /**
   * 初始化视图
   * - 绑定底部面板展开/收起交互逻辑
   */
  private fun initViews() {
    // 初始化计算器视图引用
    val dailyInputView = binding.dailyKeyboard.root
    // This activity is the keyboard view's KeyboardListener, and updateKeyboardToggle is its
    // override of that interface.
    dailyInputView.keyboardListener = this
    dailyInputView.amountDisplay = binding.inputMoney
    dailyInputView.amountSubDisplay = binding.inputMoneySub
    
    // 从 Intent 读取待编辑的账单
    val intentItem = AppHelpers.getItemExtra(intent)
    // hasIntentItem only becomes true here, so a missing extra leaves the blank default Bill in
    // place and the screen in new-bill mode.
    if (intentItem != null) {
      currentItem = intentItem
      hasIntentItem = true
    }
    if (!hasIntentItem) {
      val mainPrefs = CategoryStore.getMainPrefs()
      // A missing key reads as 0, so the very first new bill gives i = 1.
      val atomicIncrement = mainPrefs.getInt("NewTimes", 0)
      val i = atomicIncrement + 1
      // The `as Number` cast throws ClassCastException if the config value is not numeric.
      val interstitialInterval = (RemoteConfig.getInstance().getValue("account_finish_ad_interval") as Number).toInt()
      // Interstitial preloading only happens for new bills, on every Nth one. N comes from remote
      // config. Example: NewTimes = 4 and an interval of 5 gives i = 5, which triggers the
      // preload; NewTimes = 5 gives i = 6, which does not. The incremented count is only computed
      // here and never written back. An interval of 0 disables the preload.
      if (interstitialInterval == 0 || i % interstitialInterval != 0) {
          if (DebugFlags.enabled) Log.d("app", "未达到加载广告的标准:$i,$interstitialInterval")
      }
      if (interstitialInterval != 0 && i % interstitialInterval == 0) {
          // Even on a matching count, a disallowed ad leaves interstitialPending false and nothing
          // is loaded.
          if (AdTrackUtils.isAdAllowed(this)) {
              interstitialPending = true
              // The ad unit id goes through the same unchecked `as String` cast as the interval.
              AppHelpers.loadInterstitialAd(this, "记账完成", RemoteConfig.getInstance().getValue("account_finish_inter_ad_id_v2") as String)
              if (DebugFlags.enabled) Log.d("app", "预加载广告")
          } else {
              interstitialPending = false
          }
      } else {
        interstitialPending = false
      }
    } else {
      // Edits never preload, whatever the counter says.
      interstitialPending = false
    }

    // 键盘视图所需的 FragmentManager
    dailyInputView.fragmentManager = supportFragmentManager

    // 分类选择点击
    binding.categoryIconContainer.setOnClickListener(DailyInputClickListener(this, 1))
    
    // 键盘切换按钮
    binding.fabKeyboard.setOnClickListener(DailyInputClickListener(this, 2))
    
    // 日期选择
    binding.inputDateContainer.setOnClickListener(DailyInputClickListener(this, 3))
    
    // 时间选择
    binding.inputTimeContainer.setOnClickListener(DailyInputClickListener(this, 4))
    
    // 金额区域点击时展开数字键盘
    binding.inputMoneyContainer.setOnClickListener(DailyInputClickListener(this, 5))
    
    // 备注输入框获得焦点时收起数字键盘
    binding.inputRemark.onFocusChangeListener = FocusChangeHandler(0, this)

    // 底部面板展开时备注输入框失去焦点
    val behavior = BottomSheetBehavior.from(binding.bottomSheet)
    behavior.addBottomSheetCallback(BottomSheetCallback(0, this))
    
    // 展开按钮点击时展开或收起底部面板
    binding.expandBtn.setOnClickListener(ClickActionListener(8, behavior))
  }

  /**
   * 恢复传入的账单数据：分类图标、备注、日期时间与金额
   */
  private fun onItemRestore() {
    if (currentItem.category != null) {
      AppHelpers.loadCategoryIcon(binding.categoryIcon, currentItem.category!!, true, true)
    } else {
      // 尚未选择分类时，延迟弹出分类选择对话框
      TaskQueues.executeDelayed(TaskQueues.createMainQueue(), 100L) {
        showCategorySelectDialog()
      }
    }
    binding.inputRemark.setText(currentItem.remark)
    updateDateTime()
    val dailyInputView = binding.dailyKeyboard.root
    dailyInputView.bindItem(currentItem)
    // Converting to Double makes 0 and 0.00 compare equal. Example: an amount of 0 hides the soft
    // keyboard and expands the sheet; 12.5 skips that and switches the toggle to its submit icon.
    if (currentItem.amount.toDouble() == 0.0) {
      hideKeyboardAndExpandSheet()
    } else {
      updateKeyboardToggle(true)
    }
  }

  /**
   * 显示分类选择对话框
   */
  fun showCategorySelectDialog() {
    // Looking up the tag first means a second call while the dialog exists does nothing.
    // commitAllowingStateLoss lets the add go through even after state has been saved.
    if (supportFragmentManager.findFragmentByTag("CategorySelectDialog") == null) {
      val categoryDialog = CategoryDialog()
      val transaction = supportFragmentManager.beginTransaction()
      transaction.add(categoryDialog, "CategorySelectDialog")
      transaction.commitAllowingStateLoss()
    }
  }

  /**
   * 更新日期时间显示
   */
  fun updateDateTime() {
    // The medium format follows the device locale. "Today" is detected by comparing formatted
    // strings, so it matches on the same local calendar day, not within 24 hours.
    val dateFormat = DateFormat.getMediumDateFormat(this)
    // Despite its name this is a Date, reused below for the time text.
    val calendar = Date()
    calendar.time = currentItem.timeInMillis
    val currentDate = dateFormat.format(calendar)
    
    val today_date = dateFormat.format(Date().apply { time = System.currentTimeMillis() })
    if (currentDate == today_date) {
      binding.inputDate.text = resources.getString(R.string.today)
    } else {
      binding.inputDate.text = currentDate
    }
    
    // Always 24-hour "HH:mm" in the default locale, ignoring the device's 12/24-hour setting.
    val formatter = SimpleDateFormat("HH:mm")
    binding.inputTime.text = formatter.format(calendar)
  }

  /**
   * 隐藏键盘并展开底部面板
   */
  fun hideKeyboardAndExpandSheet() {
      // 清除输入框焦点并隐藏键盘
      binding.inputRemark.clearFocus()
      val mInput = binding.inputRemark
      val imm = mInput.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager
      // HIDE_NOT_ALWAYS leaves the soft keyboard up if the user opened it explicitly.
      imm.hideSoftInputFromWindow(mInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      val behavior = BottomSheetBehavior.from(binding.bottomSheet)
      // Setting the state only when it differs avoids re-triggering the sheet's state callback for
      // a sheet that is already expanded.
      if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
      }
  }

  /**
   * 更新键盘切换按钮图标和标签
   * @param isNumberKeyboard true 表示当前展开数字键盘（显示 √ 图标）
   */
  override fun updateKeyboardToggle(isNumberKeyboard: Boolean) {
    if (isNumberKeyboard) {
      // 展开数字键盘，显示 √ 图标
      binding.fabKeyboard.setImageResource(R.drawable.ic_check_white_24dp)
      // The tag stores the toggle's current mode as a string alongside the icon, so it must change
      // together with the image in both branches.
      binding.fabKeyboard.tag = "submit"
    } else {
      // 收起数字键盘，显示键盘图标
      binding.fabKeyboard.setImageResource(R.drawable.ic_number_keyboard)
      binding.fabKeyboard.tag = "keyboard"
    }
  }

}
