package com.anti.security.Iface;

import com.anti.security.entity.UIBean;

/**
 * Receives a tap on one of the drawer's items.
 */
public interface INavigation {
    void onclick(UIBean.NavigateItemType item);
}
