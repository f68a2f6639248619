/*
 * Thrown when a program section type cannot be matched to a known kind.
 */
package com.valnedor.sg.channel8news.domain.model

class UnknownProgramSectionException : Exception("Unknown program section.")
