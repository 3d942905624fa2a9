package com.app.activity.base;

import androidx.fragment.app.FragmentActivity;

/**
 * 应用页面的基类
 */
public class BaseActivity extends FragmentActivity {
}
