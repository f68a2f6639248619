package com.altetra.cxensesdk.model

/**
 * Stand-in for the Cxense SDK's widget impression (renamed com.altetra.cxensesdk; no registry
 * serves it). Visibility reports keep it; nothing reads its fields.
 */
class Impression
