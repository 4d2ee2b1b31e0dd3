/*
 * Lets an implementation configure an ApolloClient.Builder in place.
 */
package com.draviria.android.app.di

import com.apollographql.apollo3.ApolloClient

interface IApolloClientBuilderExtension {

    fun apply(client: ApolloClient.Builder)
}
