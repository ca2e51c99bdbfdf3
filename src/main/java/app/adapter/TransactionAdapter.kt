/*
 * Shows redeem entries as rows with amount, stars, method, approval status and a relative creation
 * time. Each bind reads one entry from the list passed in, which is kept by reference rather than
 * copied.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.RedeemItemBinding
import app.model2.RedeemModel
import app.util.DialogUtils
import com.valleren.starherowe.R
import org.ocpsoft.prettytime.PrettyTime
import java.util.Date

class TransactionAdapter(
    private var context: Context,
    dataList: ArrayList<RedeemModel.RedeemEntry>,
    private var listener: TransactionListener
) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    private var transactions = dataList
    /**
     * One PrettyTime instance is shared by all rows; it renders a Date relative to now, such as "3
     * days ago".
     */
    private val dateFormatter = PrettyTime()

    interface TransactionListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view =
            RedeemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransactionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // The amount follows the localized label and carries a fixed " Rs" suffix.
        holder.binding.amountText.text = context.getString(R.string.amount) + " : " +
                transactions[position].amount + " Rs"
        // Approved entries get green success text; any other entry is shown as pending in the
        // other color.
        if (transactions[position].isApproved) {
            holder.binding.statusText.setTextColor(
                ContextCompat.getColor(context, R.color.carbon_green_600)
            )
            holder.binding.statusText.text =
                context.getString(R.string.success)
        } else {
            holder.binding.statusText.setTextColor(
                ContextCompat.getColor(context, R.color.recordbutton_down_color)
            )
            holder.binding.statusText.text =
                context.getString(R.string.pending)
        }
        holder.binding.starsText.text = context.getString(R.string.stars) + " : " +
                transactions[position].stars
        holder.binding.methodText.text = context.getString(R.string.method) + " : " +
                transactions[position].method
        holder.binding.createdOnText.text =
            dateFormatter.format(Date(DialogUtils.toMillis(transactions[position].created!!)))
    }

    /**
     * Nested rather than inner, so holders keep no reference to the adapter.
     */
    class TransactionViewHolder(val binding: RedeemItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
