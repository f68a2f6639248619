package com.valnedor.sg.channel8news.domain.model

/**
 * Delegates every AltetraContent member to the wrapped instance, giving it a distinct type.
 */
class SpecialReportAltetraContent(
        altetraContent: AltetraContent
) : AltetraContent by altetraContent
