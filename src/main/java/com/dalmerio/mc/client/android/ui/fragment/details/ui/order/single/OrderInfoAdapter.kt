/*
 * Displays a list of title and value rows in a RecyclerView, where each row can optionally be
 * tapped. setItems replaces the backing list. RecyclerView then sizes itself from getItemCount,
 * inflates v_order_info rows in onCreateViewHolder, and passes the item at each position to
 * OrderInfoViewHolder.bindData. bindData fills both text views and shows the chevron only when the
 * row carries a click listener.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.order.single

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R

class OrderInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so the count is 0 until setItems is called.
     */
    private var items = listOf<OrderInfoData>()

    class OrderInfoViewHolder (item: View) : RecyclerView.ViewHolder(item) {

        private val rowView: View = item

        fun bindData(data: OrderInfoData)  {

            this.rowView.findViewById<TextView>(R.id.item_fail_text_title).text = data.title

            this.rowView.findViewById<TextView>(R.id.text_value).text = data.value

            // Holders are recycled, so both branches must reset the listener and the chevron;
            // otherwise a row reused from a clickable item would keep its old listener.
            if (data.onClickListener != null) {
                rowView.setOnClickListener(data.onClickListener);
                rowView.findViewById<ImageView>(R.id.iv_chevron_right).visibility = View.VISIBLE
            } else {
                rowView.setOnClickListener(null)
                // setOnClickListener marks the view clickable even when it is given null, so
                // clickability has to be turned off again afterwards.
                rowView.isClickable = false
                rowView.findViewById<ImageView>(R.id.iv_chevron_right).visibility = View.GONE
            }
        }


    }

        /**
         * set list of data
         *
         * @param items List<OrderInfoData>
         */
        fun setItems(items: List<OrderInfoData>) {
            this.items = items
        }

        /**
         * get count of items
         *
         * @return count
         */
        override fun getItemCount() = items.size

        /**
         * bind data to viewHolder
         *
         * @param holder RecyclerView.ViewHolder
         * @param position Int
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only OrderInfoViewHolder is ever created at onCreateViewHolder, so this check always
            // passes here.
            if (holder is OrderInfoViewHolder) {
                holder.bindData(items[position])
            }
        }

        /**
         * take viewHolder
         *
         * @param parent ViewGroup
         * @param viewType Int
         * @return RecyclerView.ViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return OrderInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.v_order_info, parent, false))
        }



    /**
     * A null listener, which is the default, produces a plain, non-clickable row without a
     * chevron.
     */
    data class OrderInfoData (val title: String, val value: String?, val onClickListener: View.OnClickListener? = null) {

    }

}
