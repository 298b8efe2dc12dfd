/*
 * Shows home page sections in one list, where each row uses one of four layouts picked by its type
 * and style strings. onItemViewType passes each position to getItemType, which returns 0 to 3, and
 * the listener registered for that number inflates its binding and binds the row. Every bind sets
 * the section name and builds a fresh nested adapter from the item's game_app list. Header more
 * buttons open MoreGameActivity with title and game_id, image rows open TopicActivity, and type-0
 * nested rows open GameDetilActivity.
 */
package com.xq.qcsy.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.xq.qcsy.bean.IndexListData
import com.xq.qcsy.databinding.ItemIndexListHengbanBinding
import com.xq.qcsy.databinding.ItemIndexListImgBinding
import com.xq.qcsy.databinding.ItemIndexListItemBinding
import com.xq.qcsy.databinding.ItemListIndexJuzhenBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import app.util.ClickUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util.AppNavigator
import app.util.Logger

/**
 * The activity is kept only for the type-0 nested adapter. The other nested adapters take none.
 */
class IndexListAdapter(activity: FragmentActivity, data: MutableList<IndexListData> ) :
    BaseMultiItemAdapter<IndexListData>(data){


    /**
     * Each number getItemType can return, 0 to 3, has a registration below, and each registration
     * pairs a holder class with the listener that creates and binds it.
     */
    init {
        addItemType(0,Item1VH::class.java,object :BaseMultiItemAdapter.OnMultiItemAdapterListener<IndexListData, Item1VH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item1VH {

                // The binding is inflated with attachToParent false because RecyclerView attaches
                // the holder view itself.
                return Item1VH(ItemIndexListItemBinding.inflate(LayoutInflater.from(context),parent,false))
            }

            override fun onBind(holder: Item1VH, position: Int, item: IndexListData?) {

                holder.binding.name.text=item?.name
                // The more button navigates only when both the item and its name are non-null, and
                // the id is passed in its string form.
                ClickUtil.click(holder.binding.jingxunMore){
                    if (item != null) {
                        item.name?.let { it1 ->
                            AppNavigator.startActivityWithData(context, MoreGameActivity::class.java
                                , "title", it1,"game_id", item.id.toString())
                        }
                    }
                }

                //精选列表
                val jingxuanGameAdapter=IndexRecommendListAdapter(activity)
                // A new nested adapter is built on every bind, so a recycled holder shows only
                // this item's game_app rows.
                jingxuanGameAdapter.submitList(item?.game_app)
                holder.binding.gameJingxuanList.setLayoutManager(LinearLayoutManager(context))
                holder.binding.gameJingxuanList.adapter=jingxuanGameAdapter
                // Here position is the row inside the nested list, and it indexes the same
                // game_app list that was submitted above, read from the item captured at this
                // bind.
                jingxuanGameAdapter.setOnItemClickListener { adapter, view, position ->
                    AppNavigator.startActivityWithData(context, GameDetilActivity::class.java
                        , "id", item?.game_app?.get(position)?.id.toString())
                }
            }

        })
        addItemType(1,Item2VH::class.java,object :BaseMultiItemAdapter.OnMultiItemAdapterListener<IndexListData, Item2VH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item2VH {

                return Item2VH(ItemIndexListImgBinding.inflate(LayoutInflater.from(context),parent,false))
            }

            override fun onBind(holder: Item2VH, position: Int, item: IndexListData?) {
                holder.binding.title.text=item?.name
                val ropstition: RequestOptions =RequestOptions().transform(RoundedCorners(15))
                // The same 15px rounding is applied after CenterCrop, so corners stay rounded after that
                // transform.
                ropstition.transform(CenterCrop(), RoundedCorners(15))
                // Glide.with(context) ties the load to the context given to onBind, and the image
                // goes into plateImg with the options built above.
                Glide.with(context).load(item?.image).apply(ropstition).into(holder.binding.plateImg)

                ClickUtil.click(holder.binding.plateImg){
                    // If item is null, the id string becomes "null", since Kotlin's toString on a
                    // null receiver returns that text.
                    AppNavigator.startActivityWithData(context, TopicActivity::class.java
                        , "id", item?.id.toString())
                }
            }

        })

        addItemType(2,Item3VH::class.java,object :BaseMultiItemAdapter.OnMultiItemAdapterListener<IndexListData, Item3VH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item3VH {
                return Item3VH(ItemListIndexJuzhenBinding.inflate(LayoutInflater.from(context),parent,false))
            }
            @SuppressLint("SuspiciousIndentation")
            override fun onBind(holder: Item3VH, position: Int, item: IndexListData?) {
                // Logs the outer adapter's total item count each time a type-2 row is bound.
                Logger.log("OnMultiItemAdapterListener",itemCount.toString())
                holder.binding.name.text=item?.name
                ClickUtil.click(holder.binding.tuijinaMore){
                    if (item != null) {
                        item.name?.let { it1 ->
                            AppNavigator.startActivityWithData(context, MoreGameActivity::class.java
                                , "title", it1,"game_id", item.id.toString())
                        }
                    }
                }

                // tuijianList is given a column count rather than a LayoutManager, so it lays out
                // in three columns.
                holder.binding.tuijianList.setNumColumns(3)
             // Unlike the other nested adapters, this one gets its rows through setData with the
             // context. If item or game_app is null, setData is skipped, but the adapter is still
             // attached.
             val todayRecommend= IndexTodayRecommendAdapter()
                if (item != null) {
                    item.game_app?.let {
                        todayRecommend.setData(context,
                            it
                        )
                    }
                }
                holder.binding.tuijianList.adapter=todayRecommend

            }

        })

        addItemType(3,Item4VH::class.java,object :BaseMultiItemAdapter.OnMultiItemAdapterListener<IndexListData, Item4VH>{
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Item4VH {

                return Item4VH(ItemIndexListHengbanBinding.inflate(LayoutInflater.from(context),parent,false))
            }

            override fun onBind(holder: Item4VH, position: Int, item: IndexListData?) {
                holder.binding.name.text=item?.name
                ClickUtil.click(holder.binding.elseMore) {
                    if (item != null) {
                        item.name?.let { it1 ->
                            AppNavigator.startActivityWithData(context, MoreGameActivity::class.java
                                , "title", it1,"game_id", item.id.toString())
                        }
                    }
                }
                val elseGameAdapter=IndexElseGameListAdapter()
                elseGameAdapter.submitList(item?.game_app)
                // The horizontal, non-reversed layout makes this section's games scroll sideways
                // in one row.
                holder.binding.elseGame.layoutManager= LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.binding.elseGame.adapter=elseGameAdapter
            }

        })
        // The view type is recomputed from the current list, so changing a row's type or style
        // changes which of the four layouts it gets.
        onItemViewType { position, list ->
            //0 首页精选内容 1 横幅列表 2推荐 3热门
            getItemType(position,list)

        }

    }

    /**
     * Each holder keeps only its generated binding, so onBind reaches the views through it.
     */
    class Item1VH(val binding:ItemIndexListItemBinding):RecyclerView.ViewHolder(binding.root){

    }
    class Item2VH(val binding:ItemIndexListImgBinding):RecyclerView.ViewHolder(binding.root){

    }
    class Item3VH(val binding:ItemListIndexJuzhenBinding):RecyclerView.ViewHolder(binding.root){

    }
    class Item4VH(val binding:ItemIndexListHengbanBinding):RecyclerView.ViewHolder(binding.root){

    }

    companion object {
        /**
         * Builds a set of the row's type and style and compares it with fixed sets, and sets drop
         * duplicates and ignore order. For example, type "1" with style "1" gives {"1"} and
         * returns 0, while type "1" with style "2" and type "2" with style "1" both return 2. Type
         * "2" with an empty style returns 1, and any other pair returns 0. The position must be a
         * valid index of list.
         */
        fun getItemType(position: Int, list: List<IndexListData>): Int {
            val type = setOf(
                list[position].type,
                list[position].style

            )

            return when (type) {
                setOf("1", "1") -> 0
                setOf("1", "2") -> 2
                setOf("1", "3") -> 3
                setOf("2", "") -> 1
                else -> 0
            }
        }
    }
}
