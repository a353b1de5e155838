/*
 * Lombok generates accessors for dataList and an equals/hashCode that include BaseBean's fields.
 * Serializing needs each ListDataBean to be serializable.
 */
package com.dorrivik.shenshupaiming.bean;

import com.dorrivik.shenshupaiming.http.BaseBean;
import com.dorrivik.shenshupaiming.http.ListDataBean;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BaseRecentListBean extends BaseBean implements Serializable {
    private ArrayList<ListDataBean> dataList;
}
