// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.common.LogicalOperator (not served here).
package com.brilabex.travel.sdk.common

enum class LogicalOperator {
    ALL, ANY
}
