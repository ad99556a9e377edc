package th.com.braravia.android.common.extension.view
