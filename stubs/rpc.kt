// Stand-in for the host editor's RPC client.
package fleet.rpc.client

suspend fun <T> durable(body: suspend () -> T) = body()
