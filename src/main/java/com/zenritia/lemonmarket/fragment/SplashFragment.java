/*
 * Supplies the splash layout and does nothing in view or data setup.
 */
package com.zenritia.lemonmarket.fragment;

import com.zenritia.lemonmarket.R;

public class SplashFragment extends BaseFragment
{
    @Override
    protected int setLayout()
    {
        return R.layout.fragment_splash;
    }

    @Override
    protected void initView()
    {
    }

    @Override
    protected void initData()
    {
    }

}
