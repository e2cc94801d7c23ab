/*
 * Handles a tap on one anchor tab by scrolling the presenter's view to the tapped index and
 * reporting event 1826 with the group's type name.
 */
package app.voucher.list

import app.model.VoucherGroup
import com.ll.llgame.view.widget.AnchorIndicator

class VoucherAnchorClickListener(private val presenter: VoucherListPresenter, private val group: VoucherGroup) : AnchorIndicator.OnItemSelectedListener {

    override fun onItemSelected(index: Int) {
        presenter.view.moveToPosition(index)
        presenter.reportVoucherClick(1826, presenter.getTypeName(group.type))
    }
}
