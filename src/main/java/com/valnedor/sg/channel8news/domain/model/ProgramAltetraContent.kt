/*
 * Wraps an AltetraContent and forwards every interface member to the wrapped instance.
 */
package com.valnedor.sg.channel8news.domain.model

class ProgramAltetraContent(altetraContent: AltetraContent) : AltetraContent by altetraContent
