/*
 * Binds each ProFeatureItem into the item_pro_feature layout, parsing its text as HTML so markup
 * shows styled.
 */
package com.tortevex.core.ui.purchase

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.tortevex.core.R
import com.mattskala.itemadapter.ItemLayoutRenderer

class ProFeatureItemRenderer : ItemLayoutRenderer<ProFeatureItem, View>(ProFeatureItem::class.java) {

    override fun getLayoutResourceId() = R.layout.item_pro_feature

    override fun bindView(item: ProFeatureItem, view: View) {
        // Flag 0 is the legacy HTML mode, with no image getter or tag handler.
        val text = HtmlCompat.fromHtml(item.featureText, 0, null, null)
        view.findViewById<TextView>(R.id.txtFeature).text = text
    }
}
