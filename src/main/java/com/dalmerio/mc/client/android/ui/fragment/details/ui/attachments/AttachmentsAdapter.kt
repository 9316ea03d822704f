/*
 * Shows an order's attachments as a list of cards, each with a thumbnail loaded from a local file,
 * a name and a comment. A caller pushes new data through updatePair, which replaces the whole list
 * and the order-active flag. The inner view holder reads that flag to decide whether the delete
 * button shows. Tapping the name, thumbnail or comment opens a confirmation screen for that
 * attachment, carrying the route references given to the adapter; tapping delete hands the entity
 * to the caller's deleteListener.
 */
package com.dalmerio.mc.client.android.ui.fragment.details.ui.attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dalmerio.maxunits.maximus_scs.R
import com.dalmerio.mc.client.android.db.room.entities.AttachmentEntity
import com.dalmerio.mc.client.android.ui.fragment.ordercancel.confirmation.CancelProblem
import com.dalmerio.mc.client.android.util.ScaleBitmapTransform
import com.dalmerio.mc.client.android.util.setOnLoggedClickListener
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Adapter for displaying order attachments in a RecyclerView.
 */
class AttachmentsAdapter(
    private val routeReference: String,
    private val routePointReference: String,
    private val deleteListener: (AttachmentEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole list, never edited in place; while empty, getItemCount is 0 and no rows
     * are bound.
     */
    private var attachments: List<AttachmentEntity> = emptyList()
    /**
     * Read by the inner view holder during bind, so a new value only reaches rows that are bound
     * again afterwards.
     */
    var orderActive: Boolean = false
        private set

    /**
     * Updates the adapter with new data, refreshing the [orderActive] state and [attachments] list.
     *
     * @param pair A pair of boolean indicating if order is active, and a list of attachment entities.
     */
    fun updatePair(pair: Pair<Boolean, List<AttachmentEntity>?>) {
        val (isActive, newAttachments) = pair
        orderActive = isActive
        // With a null list, orderActive still changes but no rebind is requested, so rows on
        // screen keep their old delete-button state until they are rebound.
        if (newAttachments != null) {
            attachments = newAttachments
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always builds an AttachmentViewHolder, so this check passes for every
        // row this adapter creates.
        if (holder is AttachmentViewHolder) {
            holder.bind(attachments[position], deleteListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create each card of attached photo
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.v_attachment, parent, false)
        return AttachmentViewHolder(view)
    }

    /**
     * Inner, so bind can read the adapter's orderActive and route references.
     */
    inner class AttachmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds the attachment entity data to the views in the ViewHolder.
         */
        fun bind(attachment: AttachmentEntity?, deleteListener: (AttachmentEntity) -> Unit) {
            attachment ?: return

            loadPreview(attachment.name)
            itemView.findViewById<TextView>(R.id.v_attachments_name).text = attachment.visualName
            itemView.findViewById<TextView>(R.id.v_attachments_comment).text = attachment.comment

            // All three views navigate with the same arguments; a null comment is passed as an
            // empty string.
            itemView.findViewById<TextView>(R.id.v_attachments_name).setOnLoggedClickListener {
                navigateToAttachment(
                    attachment.orderReference,
                    attachment.name,
                    attachment.comment ?: ""
                )
            }
            itemView.findViewById<ImageView>(R.id.v_attachment_thumbnail).setOnLoggedClickListener {
                navigateToAttachment(
                    attachment.orderReference,
                    attachment.name,
                    attachment.comment ?: ""
                )
            }
            itemView.findViewById<TextView>(R.id.v_attachments_comment).setOnLoggedClickListener {
                navigateToAttachment(
                    attachment.orderReference,
                    attachment.name,
                    attachment.comment ?: ""
                )
            }

            // When the order is inactive the button is hidden and gets no new listener, so a
            // recycled holder's old listener cannot be tapped.
            itemView.findViewById<ImageButton>(R.id.v_attachment_delete_button).visibility =
                if (orderActive) View.VISIBLE else View.GONE
            if (orderActive) {
                itemView.findViewById<ImageButton>(R.id.v_attachment_delete_button)
                    .setOnLoggedClickListener {
                        deleteListener(attachment)
                    }
            }
        }

        /**
         * The attachment name is used as a local file path for the preview.
         */
        private fun loadPreview(name: String) {
            val file = File(name)
            // The decoded thumbnail is kept out of the memory cache, and the network policy allows
            // no fetching or storing. The holder is the tag, so its requests can be grouped by it.
            Picasso.get()
                .load(file)
                .transform(
                    // Scale the preview down to a thumbnail
                    ScaleBitmapTransform(
                        ORDER_SCAN_THUMBNAIL_SIZE_WIDTH,
                        ORDER_SCAN_THUMBNAIL_SIZE_HEIGHT
                    )
                )
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.OFFLINE, NetworkPolicy.NO_STORE)
                .tag(this)
                .into(itemView.findViewById<ImageView>(R.id.v_attachment_thumbnail))
        }

        private fun navigateToAttachment(
            orderReference: String,
            attachmentName: String,
            comment: String,
        ) {
            // Passes the ATTACHMENT problem name and the fail_reason_non string, then the order,
            // route and route-point references, the file name and the comment, in that order.
            val cancelAction = ActionConfirmationDirections.actionConfirmation(
                CancelProblem.ATTACHMENT.name,
                itemView.resources.getString(R.string.fail_reason_non),
                orderReference, routeReference, routePointReference, attachmentName, comment
            )
            Navigation.findNavController(itemView).navigate(cancelAction)
        }
    }

    private companion object {
        /**
         * Width and height, both 40, given to ScaleBitmapTransform for each preview.
         */
        const val ORDER_SCAN_THUMBNAIL_SIZE_WIDTH = 40
        const val ORDER_SCAN_THUMBNAIL_SIZE_HEIGHT = 40
    }
}
