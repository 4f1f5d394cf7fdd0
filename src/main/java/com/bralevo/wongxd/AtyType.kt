/*
 * Shows a two-pane category browser: a vertical list of first-level categories and a three-column
 * grid of the selected category's children. The starting selection comes from the "id" extra, and
 * it is kept in checkedId. The first-level adapter reads checkedId to colour rows. Tapping a
 * first-level row swaps the grid's data and re-binds the list, so the highlight follows the tap.
 * Tapping a child opens AtyCACList with that child's id and name.
 */
package com.bralevo.wongxd

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bralevo.wongxd.common.loadImg
import com.bralevo.wongxd.tao.bean.TypeBean
import com.ntsshop.jushengzhuan.R

/**
 * 分类
 */
class AtyType : AtyTemp()
{
    companion object
    {
        // Starts the activity directly rather than returning an instance; the id arrives in the
        // "id" extra.
        fun newInstance(ctx: Context, id: String) {
            val intent = Intent(ctx, AtyType::class.java)
            intent.putExtra("id", id)
            ctx.startActivity(intent)
        }
    }

    /**
     * Falls back to "0" when the extra is missing.
     */
    val id by lazy { intent.getStringExtra("id") ?: "0" }

    val typeBean by lazy { loadTypeBean() }


    /**
     * Holds the cid of the highlighted first-level row; onCreate seeds it from id, and taps on
     * that list change it.
     */
    var checkedId = "0"

    private val adapter = TypeAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_type)
        findViewById<ImageView>(R.id.iv_return).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "分类"
        checkedId = id
        val ctx = this

        ctx.findViewById<RecyclerView>(R.id.rv_first).apply {
            layoutManager = LinearLayoutManager(ctx)
            adapter = TypeFirstAdapter(typeBean.data)
        }
        ctx.findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = GridLayoutManager(ctx, 3)
            adapter = this@AtyType.adapter
        }


        // Fills the grid with the children of the category whose cid equals id; if none matches,
        // the grid stays empty, and if several match, the last one wins.
        for (category in typeBean.data) {
            if (id == category.cid) {
                adapter.setNewData(category.children)
            }
        }
    }

    inner class TypeFirstAdapter(data: List<TypeBean.DataBean>) : BaseQuickAdapter<TypeBean.DataBean, BaseViewHolder>(R.layout.item_rv_type_first, data) {
        override fun convert(helper: BaseViewHolder, item: TypeBean.DataBean) {
            helper.setText(com.huawutong.taomaoshengqian.R.id.tv, item.class_name)
            val iv = helper.getView<ImageView>(com.huawutong.taomaoshengqian.R.id.iv)
            iv.loadImg(item.img)
            // The selected row gets a white background with #FF3B5F text and icon tint; every
            // other row gets a #F7F4F4 background with #A2A2A2 tint.
            if (checkedId == item.cid) {
                helper.setBackgroundColor(R.id.ll, Color.WHITE)
                helper.setTextColor(com.huawutong.taomaoshengqian.R.id.tv, Color.parseColor("#FF3B5F"))
                iv.setColorFilter(Color.parseColor("#FF3B5F"))
            } else {
                helper.setBackgroundColor(R.id.ll, Color.parseColor("#F7F4F4"))
                helper.setTextColor(com.huawutong.taomaoshengqian.R.id.tv, Color.parseColor("#A2A2A2"))
                iv.setColorFilter(Color.parseColor("#A2A2A2"))
            }

            // The grid data is replaced and checkedId updated before notifyDataSetChanged, so
            // re-binding moves the highlight to this row.
            helper.itemView.setOnClickListener{
                adapter.setNewData(null)
                adapter.setNewData(item.children)
                checkedId = item.cid
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Binds each child to a name and a Glide-loaded image in a three-column grid.
     */
    inner class TypeAdapter :
            BaseQuickAdapter<TypeBean.DataBean.ChildrenBean, BaseViewHolder>(R.layout.item_btn) {
        override fun convert(helper: BaseViewHolder, item: TypeBean.DataBean.ChildrenBean) {
            helper.setText(R.id.item_btn_name, item.class_name)
            val imageView = helper.getView<ImageView>(R.id.item_btn_image)
            Glide.with(imageView.context).load(item.img).into(imageView)
            // Passes the child's cid and class_name as "category_id" and "category_name" to the
            // list screen.
            helper.itemView.setOnClickListener{
                Router.newIntent(this@AtyType)
                        .to(AtyCACList::class.java)
                        .putString("category_id", item.cid)
                        .putString("category_name", item.class_name)
                        .launch()
            }
        }

    }
}
