package com.altetra.cxensesdk.model

/**
 * Stand-in for the Cxense SDK's widget item (renamed com.altetra.cxensesdk; no registry serves
 * it). Content items keep it as their source; nothing reads its fields.
 */
class WidgetItem
