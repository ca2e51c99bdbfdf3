/*
 * Shows banner images in an auto image slider. A banner gets a tap handler and its click-for-more
 * label only when it has a non-blank redirectUrl. A tap reports only the position, not the banner.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SliderImageBinding
import app.model2.BannersModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.valleren.starherowe.R
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter(
    private val context: Context,
    private val sliderItems: ArrayList<BannersModel.Banner>,
    private val listener: OnSliderItemClickListener?
) : SliderViewAdapter<SliderAdapter.SliderViewHolder>() {

    fun interface OnSliderItemClickListener {
        fun onSliderItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderViewHolder {
        val binding = SliderImageBinding.inflate(LayoutInflater.from(context), parent, false)
        return SliderViewHolder(binding)
    }

    override fun getCount(): Int = sliderItems.size

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val item = sliderItems[position]
        // RESOURCE disk caching keeps the decoded image; the gradient colour fills the view until
        // the image loads.
        Glide.with(context).load(item.image).apply(
            RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.gradient1).format(DecodeFormat.PREFER_RGB_565)
        ).thumbnail(0.08f).into(holder.binding.image)

        // isNullOrBlank on its own already rejects null, so blank and null URLs both take the else
        // branch.
        if (sliderItems[position].redirectUrl != null && !sliderItems[position].redirectUrl.isNullOrBlank()) {
            holder.binding.clickForMoreTxt.visibility = View.VISIBLE
            holder.binding.image.setOnClickListener {
                listener?.onSliderItemClick(position)
            }
        }else{
            // Views are recycled, so without this a listener left over from a banner with a URL
            // would stay on one without a URL.
            holder.binding.image.setOnClickListener(null)
            holder.binding.clickForMoreTxt.visibility = View.GONE
        }
    }

    class SliderViewHolder(val binding: SliderImageBinding) : SliderViewAdapter.ViewHolder(binding.root)
}
