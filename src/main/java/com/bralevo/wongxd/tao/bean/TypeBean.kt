/*
 * Gson shape of the two-level category tree that AtyTemp reads.
 */
package com.bralevo.wongxd.tao.bean

class TypeBean(val data: List<DataBean>) {

    class DataBean(val cid: String, val class_name: String, val img: String, val children: List<ChildrenBean>) {

        class ChildrenBean(val cid: String, val class_name: String, val img: String)
    }
}
